package dao;

import data.SqlStatementPool;
import database.RoomDatabase;

/**
 * Statements of the headlines table: a headline bookmarked or not.
 */
public final class BookmarkRepository {
    public final RoomDatabase database;
    public final SqlStatementPool updateStatement;

    public BookmarkRepository(RoomDatabase database) {
        this.database = database;
        // Binds isBookmarked as argument 1 and headlineId as argument 2.
        this.updateStatement = new SqlStatementPool(database, "UPDATE headlines_table SET isBookmarked=? WHERE headlineId=?");
    }
}
