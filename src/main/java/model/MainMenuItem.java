/*
 * Data holder for one home-screen menu item: its id, sort position, link type, link and
 * visibility. Only id, link and visibility have setters.
 */
package model;

/**
 * A home-screen menu item (main_menu_item_table).
 */
public class MainMenuItem {
    private String id;
    private int sortId;
    private int linkType;
    private String link;
    private boolean isVisible;

    public MainMenuItem() {
    }

    /**
     * EventRepository builds items through this constructor, passing isVisible as true for each
     * row it reads.
     */
    public MainMenuItem(String id, int sortId, int linkType, String link, boolean isVisible) {
        this.id = id;
        this.sortId = sortId;
        this.linkType = linkType;
        this.link = link;
        this.isVisible = isVisible;
    }

    /**
     * Kotlin's default-arguments constructor: bit 16 of mask leaves isVisible at its default, true.
     */
    public MainMenuItem(String id, int sortId, int linkType, String link, boolean isVisible, int mask, Object marker) {
        // Example: mask 16 with isVisible false gives (16 & 16) != 0, which is true, so the item
        // is visible. With mask 0, isVisible passes through unchanged.
        this(id, sortId, linkType, link, (mask & 16) != 0 || isVisible);
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSortId() {
        return this.sortId;
    }

    public int getLinkType() {
        return this.linkType;
    }

    public String getLink() {
        return this.link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isVisible() {
        return this.isVisible;
    }

    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }
}
