/*
 * Scopes of a news query. NewsQuery parcels the chosen constant by name.
 */
package app.news;

public enum NewsScope {
    LocalNews,
    InterNews,
    LocalInterNews,
    LocalSourceNews,
    LocalSourceCategoryNews,
    BookmarkedNews
}
