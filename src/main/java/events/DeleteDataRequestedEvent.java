package events;

/**
 * The deletion of the user's data was confirmed.
 */
public final class DeleteDataRequestedEvent {
}
