package messages;

/**
 * The stored local sources were deleted.
 */
public final class SourcesDeletedEvent {
}
