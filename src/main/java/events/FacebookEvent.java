package events;

/**
 * The Facebook item was tapped.
 */
public final class FacebookEvent {
}
