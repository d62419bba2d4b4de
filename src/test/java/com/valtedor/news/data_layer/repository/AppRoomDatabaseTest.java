/*
 * Exercises AppRoomDatabase through its DAOs, raw SQL, a LiveData from its invalidation tracker
 * and the schema check. Each test takes the database from fallbackMigration.getDatabase() when the
 * test object is built; after the test, the database is closed and AppRoomDatabase.INSTANCE is
 * cleared. Weather rows are read back through a helper that lists them as language=url, sorted by
 * language.
 */
package com.valtedor.news.data_layer.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import dao.SourceDao;
import dao.TagDao;
import data.SqlStatementPool;
import database.ValidationResult;
import dbutil.CursorQueryUtil;
import model.Weather;
import schema.RoomSchemaDelegate;
import sql.SqlQuery;
import sqlite.SqliteDb;
import sqlite.SqliteStatement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppRoomDatabaseTest {

    private final AppRoomDatabase database = AppRoomDatabase.fallbackMigration.getDatabase();

    @After
    public void closeDatabase() {
        database.close();
        AppRoomDatabase.INSTANCE = null;
    }

    private List<String> languages() {
        // The query takes no bind arguments; it is released in finally together with the cursor.
        SqlQuery query = SqlQuery.acquire("SELECT * from weather_table ORDER BY language", 0);
        Cursor cursor = CursorQueryUtil.query(database, query);
        List<String> result = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                result.add(cursor.getString(cursor.getColumnIndexOrThrow("language")) + "=" + cursor.getString(cursor.getColumnIndexOrThrow("url")));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    @Test
    public void rowsWrittenThroughTheDaosReadBack() {
        // While INSTANCE is set, a second getDatabase() call must return the same object.
        assertTrue(database == AppRoomDatabase.fallbackMigration.getDatabase());
        // The DAO returned by publisherDao() is the one that writes weather_table rows here.
        TagDao weatherDao = database.publisherDao();
        weatherDao.insertAdapter.insert(new Weather("fr", "https://weather.test/fr"));
        weatherDao.insertAdapter.insert(new Weather("en", "https://weather.test/en"));
        // A second "fr" insert replaces the first row instead of adding one, so the list holds two
        // rows and "fr" maps to fr2.
        weatherDao.insertAdapter.insert(new Weather("fr", "https://weather.test/fr2"));
        assertEquals(List.of("en=https://weather.test/en", "fr=https://weather.test/fr2"), languages());
        // Handing changeAdapter a Weather with language "en" and a null url removes the "en" row.
        weatherDao.changeAdapter.handle(new Weather("en", null));
        assertEquals(List.of("fr=https://weather.test/fr2"), languages());

        // A source's featured flag is written the way the source editor does it.
        database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO source_table VALUES ('iwacu', 'Iwacu', 'https://iwacu.test', 1, 0)");
        SourceDao sourceDao = database.weatherDao();
        // Statements come from a pool: acquire one, bind it, run it, and return it in finally so
        // the pool can hand it out again.
        SqlStatementPool pool = sourceDao.updateFeaturedStatement;
        SqliteStatement statement = pool.acquire();
        statement.bindLong(1, 1L);
        // bindString takes the value before the index, while bindLong takes the index first.
        statement.bindString("iwacu", 2);
        try {
            // Exactly one row, the iwacu source inserted above, is updated.
            assertEquals(1, statement.executeUpdateDelete());
        } finally {
            pool.release(statement);
        }
        SqlQuery query = SqlQuery.acquire("SELECT featured from source_table WHERE local_source_id=?", 1);
        query.bindString("iwacu", 1);
        // Reads through the SourceDao's own database field, which has to be the same open
        // database.
        Cursor cursor = CursorQueryUtil.query(sourceDao.database, query);
        try {
            assertTrue(cursor.moveToFirst());
            assertEquals(1, cursor.getInt(0));
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Test
    public void liveQuerySeesALaterWrite() throws Exception {
        // The LiveData reruns languages() whenever weather_table is invalidated.
        LiveData<List<String>> live = database.invalidationTracker.createLiveData(new String[]{"weather_table"}, this::languages);
        AtomicReference<List<String>> seen = new AtomicReference<>();
        live.observeForever(seen::set);
        // The first value delivered is the still-empty table.
        awaitValue(seen, List.of());
        // Observers are told of writes when the transaction around them ends.
        database.beginTransaction();
        try {
            database.publisherDao().insertAdapter.insert(new Weather("rn", "https://weather.test/rn"));
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        awaitValue(seen, List.of("rn=https://weather.test/rn"));
    }

    private static void awaitValue(AtomicReference<List<String>> seen, List<String> expected) throws InterruptedException {
        // Sleeps before each idle to give a value posted from elsewhere time to arrive; gives up
        // after 200 rounds, about two seconds.
        for (int i = 0; i < 200 && !expected.equals(seen.get()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, seen.get());
    }

    @Test
    public void schemaCheckPassesAFreshDatabaseAndRefusesAMissingColumn() {
        SupportSQLiteDatabase connection = database.getOpenHelper().getWritableDatabase();
        RoomSchemaDelegate delegate = new RoomSchemaDelegate(database, 5, 1);
        // Wraps the open connection in SqliteDb for the check; a freshly built database has to
        // pass.
        assertTrue(delegate.validateMigration(new SqliteDb(connection)).isValid);

        connection.execSQL("DROP TABLE source_table");
        // Recreates source_table with only four of its columns, leaving out featured, which the
        // updateFeatured statement above writes.
        connection.execSQL("CREATE TABLE `source_table` (`local_source_id` TEXT NOT NULL, `name` TEXT NOT NULL, `link` TEXT NOT NULL, `hasFeeds` INTEGER NOT NULL, PRIMARY KEY(`local_source_id`))");
        ValidationResult result = delegate.validateMigration(new SqliteDb(connection));
        assertFalse(result.isValid);
        // The mismatch message has to begin with the table name; it is also the assertion's
        // failure text, so a wrong message shows up in the report.
        assertTrue(result.expectedFoundMsg, result.expectedFoundMsg.startsWith("source_table("));
    }
}
