/*
 * Keeps three pooled statements on one database. Each ends with local_source_id as its last
 * parameter: a full update of name, feeds flag and link; a featured-flag update; and a delete.
 */
package dao;

import data.SqlStatementPool;
import database.RoomDatabase;

/**
 * Statements of the source table.
 */
public final class SourceDao {
    public final RoomDatabase database;
    public final SqlStatementPool updateSourceStatement;
    public final SqlStatementPool updateFeaturedStatement;
    public final SqlStatementPool deleteStatement;

    public SourceDao(RoomDatabase database) {
        this.database = database;
        // Parameters bind in order: name at index 1, hasFeeds at 2, link at 3 and the source id at
        // 4.
        this.updateSourceStatement = new SqlStatementPool(database, "UPDATE source_table SET name=?, hasFeeds=?, link=? WHERE local_source_id=?");
        this.updateFeaturedStatement = new SqlStatementPool(database, "UPDATE source_table SET featured=? WHERE local_source_id=?");
        this.deleteStatement = new SqlStatementPool(database, "DELETE FROM source_table WHERE local_source_id=?");
    }
}
