package home;

/**
 * The home screen's sections, whose edit buttons open the menu or the source editor.
 */
public enum HomeItemType {
    /**
     * HomeItemClickedEvent carries one of these to tell which editor to open.
     */
    MENU, SOURCES
}
