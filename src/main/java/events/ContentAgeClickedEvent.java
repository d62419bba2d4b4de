package events;

/**
 * The content-age setting was tapped.
 */
public final class ContentAgeClickedEvent {
}
