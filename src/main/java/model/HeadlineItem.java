/*
 * Data holder for one stored headline with fifteen fields. The full constructor sets them all,
 * while the empty constructor plus setters can fill only id, title, link and tag. The bookmark
 * flag is a boxed Boolean, so it has three states: true, false and null.
 */
package model;

/**
 * A headline (headlines_table); isBookmarked is null until the user sets it.
 */
public class HeadlineItem {
    private String id;
    private String title;
    private String content;
    private String sourceId;
    private String sourceName;
    private String countryId;
    private String categoryId;
    private String categoryName;
    private String contentType;
    private String link;
    private String image;
    private String author;
    private String tag;
    /**
     * Compared against cutoffMillis by ContentAgeTask, which deletes rows whose value is below the
     * cutoff unless they are bookmarked.
     */
    private long localDate;
    /**
     * Null means never set. Code that treats this as a plain boolean must handle null itself, as
     * the ContentAgeTask delete does with IFNULL(isBookmarked, 0).
     */
    private Boolean isBookmarked;

    /**
     * Leaves strings null, localDate 0 and isBookmarked null.
     */
    public HeadlineItem() {
    }

    public HeadlineItem(String id, String title, String content, String sourceId, String sourceName, String countryId, String categoryId, String categoryName, String contentType, String link, String image, String author, String tag, long localDate, Boolean isBookmarked) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.sourceId = sourceId;
        this.sourceName = sourceName;
        this.countryId = countryId;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.contentType = contentType;
        this.link = link;
        this.image = image;
        this.author = author;
        this.tag = tag;
        this.localDate = localDate;
        this.isBookmarked = isBookmarked;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public String getSourceId() {
        return this.sourceId;
    }

    public String getSourceName() {
        return this.sourceName;
    }

    public String getCountryId() {
        return this.countryId;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public String getContentType() {
        return this.contentType;
    }

    public String getLink() {
        return this.link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImage() {
        return this.image;
    }

    public String getAuthor() {
        return this.author;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public long getLocalDate() {
        return this.localDate;
    }

    /**
     * Returns the boxed value, so callers that unbox it directly get a NullPointerException when
     * it is null.
     */
    public Boolean isBookmarked() {
        return this.isBookmarked;
    }
}
