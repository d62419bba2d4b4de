package model;

import java.util.List;

/**
 * An international news source as the backend lists it: its place in the menu and its categories.
 */
public class InternationalSource {
    private String id;
    private int sortId;
    private List<Category> categories;

    /**
     * The empty constructor leaves the categories null and the sortId 0.
     */
    public InternationalSource() {
    }

    public InternationalSource(String id, int sortId, List<Category> categories) {
        this.id = id;
        this.sortId = sortId;
        this.categories = categories;
    }

    public String getId() {
        return this.id;
    }

    public int getSortId() {
        return this.sortId;
    }

    public List<Category> getCategories() {
        return this.categories;
    }
}
