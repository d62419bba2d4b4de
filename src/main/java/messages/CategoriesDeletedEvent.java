package messages;

/**
 * The stored categories were deleted.
 */
public final class CategoriesDeletedEvent {
}
