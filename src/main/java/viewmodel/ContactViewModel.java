/*
 * Reads every row of the publisher table into Publisher objects, sorted by rank, through the
 * publisher DAO's database with a blocking cursor query.
 */
package viewmodel;

import android.database.Cursor;

import androidx.lifecycle.ViewModel;

import app.core.AppUtils;

import com.valtedor.news.data_layer.repository.AppRoomDatabase;

import dbutil.CursorQueryUtil;

import java.util.ArrayList;
import java.util.List;

import model.Publisher;

import publishers.PublisherStore;

import sql.SqlQuery;

/**
 * The publishers the contact screen lists, from the publisher table.
 */
public final class ContactViewModel extends ViewModel {
    /**
     * Built when the view model is created; only its dao.database is used here.
     */
    public final PublisherStore publisherRepository = new PublisherStore(AppRoomDatabase.fallbackMigration.getDatabase().eventsDao());

    /**
     * Blocking query, by rank: called off the main thread.
     */
    public List<Publisher> getPublishers() {
        // There are no arguments to bind, so the pooled query is acquired with a count of 0.
        SqlQuery query = SqlQuery.acquire("SELECT * from publisher_table ORDER BY rank", 0);
        Cursor cursor = CursorQueryUtil.query(publisherRepository.dao.database, query);
        try {
            int idIndex = AppUtils.getColumnIndexOrThrow(cursor, "publisher_id");
            int nameIndex = AppUtils.getColumnIndexOrThrow(cursor, "name");
            int websiteIndex = AppUtils.getColumnIndexOrThrow(cursor, "website");
            int emailIndex = AppUtils.getColumnIndexOrThrow(cursor, "email");
            int phoneIndex = AppUtils.getColumnIndexOrThrow(cursor, "phone");
            int rankIndex = AppUtils.getColumnIndexOrThrow(cursor, "rank");
            // The list is presized to the row count; an empty table yields an empty list.
            List<Publisher> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new Publisher(cursor.getString(idIndex), cursor.getString(nameIndex), cursor.getString(websiteIndex),
                        cursor.getString(emailIndex), cursor.getString(phoneIndex), cursor.getInt(rankIndex)));
            }
            return list;
        } finally {
            // Runs even if a column is missing or a read throws: the cursor is closed, then the
            // pooled query is released and must not be used again.
            cursor.close();
            query.release();
        }
    }
}
