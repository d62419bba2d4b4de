package adapters;

/**
 * Which list a headlines adapter shows; a source's list (NEWSPAPERS) is grouped under category
 * headers.
 */
public enum HeadlinesMode {
    /**
     * Only NEWSPAPERS groups by category; the others list headlines as given.
     */
    LOCAL,
    INTER,
    LOCAL_INTER,
    BOOKMARKED,
    NEWSPAPERS
}
