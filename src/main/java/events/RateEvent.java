package events;

/**
 * The rate item was tapped.
 */
public final class RateEvent {
}
