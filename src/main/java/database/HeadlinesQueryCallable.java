/*
 * Turns each row of a headlines query into a HeadlineItem. Every column index is looked up by name
 * once, before the loop, so a query lacking a column fails before any row is read. The cursor
 * opened through CursorQueryUtil is closed on every outcome.
 */
package database;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import dao.BookmarkRepository;

import dbutil.CursorQueryUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.HeadlineItem;

import sql.SqlQuery;

/**
 * Reads the headlines a query of headlines_table selects; a live query calls it again each time
 * the table changes. The kind tells the list it serves (1 category, 2 bookmarks, 3 source, 4 sources).
 */
public final class HeadlinesQueryCallable implements Callable<List<HeadlineItem>> {
    public final BookmarkRepository dao;
    public final SqlQuery query;
    public final int kind;

    public HeadlinesQueryCallable(BookmarkRepository dao, SqlQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public List<HeadlineItem> call() {
        Cursor cursor = CursorQueryUtil.query(this.dao.database, this.query);
        try {
            // getColumnIndexOrThrow throws when the name is absent, so the query must select all
            // fifteen columns read below, whatever kind of list it serves.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "headlineId");
            int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int content = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int sourceId = CursorUtil.getColumnIndexOrThrow(cursor, "sourceId");
            int sourceName = CursorUtil.getColumnIndexOrThrow(cursor, "sourceName");
            int countryId = CursorUtil.getColumnIndexOrThrow(cursor, "countryId");
            int categoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int categoryName = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int contentType = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int link = CursorUtil.getColumnIndexOrThrow(cursor, "link");
            int image = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int author = CursorUtil.getColumnIndexOrThrow(cursor, "author");
            int tag = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
            int localDate = CursorUtil.getColumnIndexOrThrow(cursor, "localDate");
            int isBookmarked = CursorUtil.getColumnIndexOrThrow(cursor, "isBookmarked");
            // The list is sized to the row count up front; a query with no rows yields an empty
            // list rather than null.
            List<HeadlineItem> headlines = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Arguments follow HeadlineItem's constructor order. localDate is read as a long,
                // and isBookmarked keeps NULL as null while mapping 0 to false and any other
                // integer to true, so a stored 1 gives true.
                headlines.add(new HeadlineItem(cursor.getString(id), cursor.getString(title), cursor.getString(content),
                        cursor.getString(sourceId), cursor.getString(sourceName), cursor.getString(countryId),
                        cursor.getString(categoryId), cursor.getString(categoryName), cursor.getString(contentType),
                        cursor.getString(link), cursor.getString(image), cursor.getString(author), cursor.getString(tag),
                        cursor.getLong(localDate), cursor.isNull(isBookmarked) ? null : cursor.getInt(isBookmarked) != 0));
            }
            return headlines;
        } finally {
            // In finally so the cursor is released even when a column lookup or a row read throws.
            cursor.close();
        }
    }
}
