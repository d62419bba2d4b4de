package messages;

/**
 * The stored publishers were deleted.
 */
public final class PublishersDeletedEvent {
}
