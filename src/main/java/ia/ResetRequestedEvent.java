package ia;

/**
 * The reset was confirmed.
 */
public final class ResetRequestedEvent {
}
