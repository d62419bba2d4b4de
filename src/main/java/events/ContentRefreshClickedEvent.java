package events;

/**
 * The refresh-frequency setting was tapped.
 */
public final class ContentRefreshClickedEvent {
}
