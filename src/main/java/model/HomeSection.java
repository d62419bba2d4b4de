package model;

import java.util.List;

/**
 * A section of the home screen: its title, and the lists it starts with.
 */
public final class HomeSection {
    private final String title;
    /**
     * The lists are raw and public; the references are final but their contents can still change.
     */
    public final List items;
    public final List selected;

    public HomeSection(String title, List items, List selected) {
        this.title = title;
        this.items = items;
        this.selected = selected;
    }

    public String getTitle() {
        return this.title;
    }
}
