package events;

/**
 * The copyright item was tapped.
 */
public final class CopyrightEvent {
}
