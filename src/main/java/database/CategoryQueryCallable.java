package database;

import android.database.Cursor;

import dao.CategoryDao;

import dbutil.CursorQueryUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import sql.SqlQuery;

/**
 * Reads the one column a query of category_table selects (kind 1 source ids, 2 category ids); a
 * live query calls it again each time the table changes.
 */
public final class CategoryQueryCallable implements Callable<List<String>> {
    public final CategoryDao dao;
    public final SqlQuery query;
    public final int kind;

    public CategoryQueryCallable(CategoryDao dao, SqlQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public List<String> call() {
        Cursor cursor = CursorQueryUtil.query(this.dao.database, this.query);
        try {
            // Sized from the row count, so an empty result gives an empty list, never null.
            List<String> values = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only column 0 is read, and a NULL value stays null in the list.
                values.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return values;
        } finally {
            // Closed even when reading throws, so the cursor is not leaked.
            cursor.close();
        }
    }
}
