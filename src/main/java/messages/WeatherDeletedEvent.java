package messages;

/**
 * The stored weather entries were deleted.
 */
public final class WeatherDeletedEvent {
}
