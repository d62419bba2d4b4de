package ia;

/**
 * The reset setting was tapped.
 */
public final class ResetClickedEvent {
}
