/*
 * Maps the rows of a source query to SourceEntity objects, reading each row's id, name, link and
 * two flag columns. It answers with either the first entity or the whole list, depending on kind.
 */
package repository;

import android.database.Cursor;

import app.core.AppUtils;

import dao.SourceDao;

import dbutil.CursorQueryUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import model.SourceEntity;

import sql.SqlQuery;

/**
 * Reads source rows of a query: kind 0 the first row (null when none), kind 1 all rows.
 */
public final class SourceQuery implements Callable<Object> {
    public final SourceDao dao;
    public final SqlQuery query;
    public final int kind;

    public SourceQuery(SourceDao dao, SqlQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        Cursor cursor = CursorQueryUtil.query(this.dao.database, this.query);
        try {
            // Column positions are resolved by name once, before the loop, so the select may list
            // its columns in any order.
            int idIndex = AppUtils.getColumnIndexOrThrow(cursor, "local_source_id");
            int nameIndex = AppUtils.getColumnIndexOrThrow(cursor, "name");
            int linkIndex = AppUtils.getColumnIndexOrThrow(cursor, "link");
            int hasFeedsIndex = AppUtils.getColumnIndexOrThrow(cursor, "hasFeeds");
            int featuredIndex = AppUtils.getColumnIndexOrThrow(cursor, "featured");
            ArrayList<SourceEntity> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The flag columns hold integers; any non-zero value becomes true.
                list.add(new SourceEntity(cursor.getString(idIndex), cursor.getString(nameIndex), cursor.getString(linkIndex),
                        cursor.getInt(hasFeedsIndex) != 0, cursor.getInt(featuredIndex) != 0));
            }
            // Kind 0 still reads every row. Any kind other than 0 returns the list, which is empty
            // when the query matched nothing.
            if (this.kind == 0) {
                return list.isEmpty() ? null : list.get(0);
            }
            return list;
        } finally {
            cursor.close();
        }
    }
}
