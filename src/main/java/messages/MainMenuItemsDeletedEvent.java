package messages;

/**
 * The stored main-menu items were deleted.
 */
public final class MainMenuItemsDeletedEvent {
}
