package events;

/**
 * The reset setting was tapped.
 */
public final class ResetClickedEvent {
}
