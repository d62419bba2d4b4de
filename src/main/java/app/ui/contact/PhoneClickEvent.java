package app.ui.contact;

/**
 * The contact card's phone number was tapped.
 */
public final class PhoneClickEvent {
}
