/*
 * Data holder for one local news source: id, name, link, two flags and a category list. Neither
 * the five-argument constructor nor any setter touches categories, so getCategories returns null
 * on objects built that way.
 */
package model;

import java.util.List;

/**
 * A local news source (source_table); from the backend it comes with its categories.
 */
public class SourceEntity {
    private String id;
    private String name;
    private String link;
    private boolean hasFeeds;
    /**
     * Featured sources are the ones MainMenuRepository.items keeps, through WHERE featured = 1.
     */
    private boolean featured;
    private List<Category> categories;

    public SourceEntity() {
    }

    public SourceEntity(String id, String name, String link, boolean hasFeeds, boolean featured) {
        this.id = id;
        this.name = name;
        this.link = link;
        this.hasFeeds = hasFeeds;
        this.featured = featured;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return this.link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean getHasFeeds() {
        return this.hasFeeds;
    }

    public void setHasFeeds(boolean hasFeeds) {
        this.hasFeeds = hasFeeds;
    }

    public boolean getFeatured() {
        return this.featured;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Category> getCategories() {
        return this.categories;
    }
}
