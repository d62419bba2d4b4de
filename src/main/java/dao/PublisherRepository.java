package dao;

import database.RoomDatabase;

/**
 * Access to the publisher table.
 */
public final class PublisherRepository {
    public final RoomDatabase database;

    public PublisherRepository(RoomDatabase database, int kind) {
        // Holds only the database and prepares no statements.
        this.database = database;
    }
}
