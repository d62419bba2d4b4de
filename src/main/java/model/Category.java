/*
 * Plain data holder for one category row, with a no-argument constructor and a full constructor
 * that fills all ten fields. Only id, name and the two featured flags have setters; the rest are
 * read-only through getters.
 */
package model;

/**
 * A category of a source (category_table).
 */
public class Category {
    private String id;
    private String name;
    private String sourceId;
    private String sourceName;
    private boolean sourceLocal;
    private String contentType;
    private String url;
    /**
     * The two flags are independent: a category can be featured on the local side, the
     * international side, both or neither.
     */
    private boolean featuredLocal;
    private boolean featuredInternational;
    private String countryId;

    /**
     * Leaves strings null and flags false. Only id, name and the two featured flags can be set
     * afterwards; the other fields stay unset.
     */
    public Category() {
    }

    public Category(String id, String name, String sourceId, String sourceName, boolean sourceLocal, String contentType, String url, boolean featuredLocal, boolean featuredInternational, String countryId) {
        this.id = id;
        this.name = name;
        this.sourceId = sourceId;
        this.sourceName = sourceName;
        this.sourceLocal = sourceLocal;
        this.contentType = contentType;
        this.url = url;
        this.featuredLocal = featuredLocal;
        this.featuredInternational = featuredInternational;
        this.countryId = countryId;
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

    public String getSourceId() {
        return this.sourceId;
    }

    public String getSourceName() {
        return this.sourceName;
    }

    public boolean getSourceLocal() {
        return this.sourceLocal;
    }

    public String getContentType() {
        return this.contentType;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean getFeaturedLocal() {
        return this.featuredLocal;
    }

    public void setFeaturedLocal(boolean featuredLocal) {
        this.featuredLocal = featuredLocal;
    }

    public boolean getFeaturedInternational() {
        return this.featuredInternational;
    }

    public void setFeaturedInternational(boolean featuredInternational) {
        this.featuredInternational = featuredInternational;
    }

    public String getCountryId() {
        return this.countryId;
    }
}
