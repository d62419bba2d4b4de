package events;

/**
 * The delete-data setting was tapped.
 */
public final class DeleteDataClickedEvent {
}
