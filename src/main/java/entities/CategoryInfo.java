/*
 * Immutable holder for one category header: the constructor stores the id, title and source id
 * once, and the three getters return them unchanged, so a header cannot change after it is built.
 */
package entities;

/**
 * A category header of a source's headlines list: its id, title and source.
 */
public final class CategoryInfo {
    private final String categoryId;
    private final String categoryTitle;
    private final String categorySourceId;

    public CategoryInfo(String categoryId, String categoryTitle, String categorySourceId) {
        this.categoryId = categoryId;
        this.categoryTitle = categoryTitle;
        this.categorySourceId = categorySourceId;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public String getCategoryTitle() {
        return this.categoryTitle;
    }

    public String getCategorySourceId() {
        return this.categorySourceId;
    }
}
