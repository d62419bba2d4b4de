package events;

/**
 * The Twitter item was tapped.
 */
public final class TwitterEvent {
}
