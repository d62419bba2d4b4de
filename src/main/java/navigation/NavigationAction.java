package navigation;

import model.MainMenuItem;

/**
 * A main-menu item to open, or to take the next sort id from.
 */
public final class NavigationAction {
    public final MainMenuItem item;

    public NavigationAction(MainMenuItem item) {
        this.item = item;
    }

    /**
     * The item must not be null, because it is read here without a check.
     */
    public int getSortId() {
        return this.item.getSortId();
    }
}
