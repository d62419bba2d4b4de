package schema;

import androidx.room.RoomDatabase;

import sqlite.SqliteDb;

/**
 * A callback registered on the app's database builder. The app registers none, so the open hook
 * has nothing to run.
 */
public abstract class DatabaseCallback extends RoomDatabase.Callback {
    /**
     * Empty: opening the database runs no extra statements through this.
     */
    public static void onOpen(SqliteDb db) {
    }
}
