package events;

import model.MainMenuItem;

/**
 * A main-menu item on the home screen was tapped.
 */
public final class MainMenuItemClickedEvent {
    /**
     * This is the tapped item itself as the adapter holds it.
     */
    public final MainMenuItem item;

    public MainMenuItemClickedEvent(MainMenuItem item) {
        this.item = item;
    }
}
