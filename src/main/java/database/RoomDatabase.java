package database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import java.util.List;

import sqlite.SqliteDb;

/**
 * Room's database base class under the member names the app's files use: the open connection is
 * kept in db, and the invalidation tracker and registered callbacks are readable as fields.
 */
public abstract class RoomDatabase extends androidx.room.RoomDatabase {
    /**
     * Taken from Room's tracker when the object is constructed.
     */
    public final InvalidationTracker invalidationTracker = getInvalidationTracker();
    public List callbacks;
    public volatile SqliteDb db;

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        // Room sets mCallbacks in init, so callbacks stays null until init has run.
        this.callbacks = mCallbacks;
    }

    public void initInvalidationTracker(SqliteDb db) {
        internalInitInvalidationTracker(db.database);
    }

    @Override
    public boolean isOpen() {
        // db is read once into a local, so a change between the null check and isOpen cannot lead
        // to a NullPointerException.
        SqliteDb current = this.db;
        return current != null && current.database.isOpen();
    }
}
