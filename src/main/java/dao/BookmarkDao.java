package dao;

import database.RoomDatabase;

/**
 * Access to the events table.
 */
public final class BookmarkDao {
    public final RoomDatabase database;

    public BookmarkDao(RoomDatabase database) {
        // Holds only the database and prepares no statements.
        this.database = database;
    }
}
