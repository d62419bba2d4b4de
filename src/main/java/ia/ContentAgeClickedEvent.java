package ia;

/**
 * The content-age setting was tapped.
 */
public final class ContentAgeClickedEvent {
}
