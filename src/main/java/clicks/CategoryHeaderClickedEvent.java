package clicks;

import entities.CategoryInfo;

/**
 * The header of a category in a source's list was clicked.
 */
public final class CategoryHeaderClickedEvent {
    public final CategoryInfo category;

    /**
     * The field is final, so every subscriber sees the same category.
     */
    public CategoryHeaderClickedEvent(CategoryInfo category) {
        this.category = category;
    }
}
