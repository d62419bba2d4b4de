package events;

/**
 * The disclaimer item was tapped.
 */
public final class DisclaimerEvent {
}
