package events;

/**
 * The contact item was tapped.
 */
public final class ContactEvent {
}
