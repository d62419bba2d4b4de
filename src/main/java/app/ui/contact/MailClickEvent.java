package app.ui.contact;

/**
 * The contact card's mail address was tapped.
 */
public final class MailClickEvent {
}
