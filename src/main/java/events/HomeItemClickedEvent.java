package events;

import home.HomeItemType;

/**
 * A home section's edit button was tapped.
 */
public final class HomeItemClickedEvent {
    /**
     * The type is fixed at construction; receivers choose the editor from it.
     */
    public final HomeItemType type;

    public HomeItemClickedEvent(HomeItemType type) {
        this.type = type;
    }
}
