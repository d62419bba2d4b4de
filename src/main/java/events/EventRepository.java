/*
 * Builds a LiveData of the visible main-menu items, read from main_menu_item_table in sortId
 * order. The invalidation tracker reruns the query whenever that table changes, so observers
 * receive a freshly built list each time.
 */
package events;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.core.AppUtils;

import dao.ArticleDao;

import dbutil.CursorQueryUtil;

import java.util.ArrayList;
import java.util.List;

import model.MainMenuItem;

import sql.SqlQuery;

/**
 * The main-menu items: items follows the visible ones in sort order.
 */
public final class EventRepository {
    public final ArticleDao dao;
    public final LiveData<List<MainMenuItem>> items;

    public EventRepository(ArticleDao dao) {
        this.dao = dao;
        // The query has no bind arguments, so the count is 0. It is built once and reused on every
        // rerun.
        SqlQuery query = SqlQuery.acquire("SELECT * FROM main_menu_item_table WHERE isVisible = 1 ORDER BY sortId", 0);
        this.items = dao.database.invalidationTracker.createLiveData(new String[]{"main_menu_item_table"}, () -> {
            Cursor cursor = CursorQueryUtil.query(dao.database, query);
            try {
                int idIndex = AppUtils.getColumnIndexOrThrow(cursor, "main_menu_item_id");
                int sortIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "sortId");
                int linkTypeIndex = AppUtils.getColumnIndexOrThrow(cursor, "linkType");
                int linkIndex = AppUtils.getColumnIndexOrThrow(cursor, "link");
                // Presized to the row count; an empty table yields an empty list, not null.
                List<MainMenuItem> list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // isVisible is passed as true without being read, since the WHERE clause
                    // already keeps only visible rows.
                    list.add(new MainMenuItem(cursor.getString(idIndex), cursor.getInt(sortIdIndex), cursor.getInt(linkTypeIndex), cursor.getString(linkIndex), true));
                }
                return list;
            } finally {
                // Closed in finally, so a missing column, which makes getColumnIndexOrThrow throw,
                // still releases the cursor.
                cursor.close();
            }
        });
    }
}
