package events;

/**
 * The share item was tapped.
 */
public final class ShareEvent {
}
