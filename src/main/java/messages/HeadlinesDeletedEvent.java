package messages;

/**
 * The stored headlines were deleted.
 */
public final class HeadlinesDeletedEvent {
}
