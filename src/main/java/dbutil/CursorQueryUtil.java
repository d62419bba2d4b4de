package dbutil;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import database.RoomDatabase;
import sql.SqlQuery;
import sqlite.SqliteDb;

/**
 * Room's database helpers for the app's queries and schema callbacks.
 */
public final class CursorQueryUtil {
    private CursorQueryUtil() {
    }

    /**
     * Drops the FTS sync triggers Room leaves behind after a migration.
     */
    public static void run(SqliteDb db) {
        DBUtil.dropFtsSyncTriggers(db.database);
    }

    public static Cursor query(RoomDatabase database, SqlQuery query) {
        return DBUtil.query(database, query.query, false, null);
    }
}
