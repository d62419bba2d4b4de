package events;

/**
 * The reset was confirmed.
 */
public final class ResetRequestedEvent {
}
