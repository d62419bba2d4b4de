package messages;

/**
 * The stored events were deleted.
 */
public final class EventsDeletedEvent {
}
