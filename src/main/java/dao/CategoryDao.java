package dao;

import data.SqlStatementPool;
import database.RoomDatabase;

/**
 * Statements of the category table: a source's categories deleted, and a category featured in the
 * international (sourceUpdateStatement) or the local (categoryUpdateStatement) headlines.
 */
public final class CategoryDao {
    public final RoomDatabase database;
    public final SqlStatementPool deleteStatement;
    public final SqlStatementPool sourceUpdateStatement;
    public final SqlStatementPool categoryUpdateStatement;

    public CategoryDao(RoomDatabase database, int kind) {
        this.database = database;
        this.deleteStatement = new SqlStatementPool(database, "DELETE FROM category_table WHERE sourceId=?");
        // The international flag is set on every row with this category_id, whatever its source.
        this.sourceUpdateStatement = new SqlStatementPool(database, "UPDATE category_table SET featuredInternational=? WHERE category_id=?");
        // The local flag also matches sourceId, so only that source's row for the category
        // changes.
        this.categoryUpdateStatement = new SqlStatementPool(database, "UPDATE category_table SET featuredLocal=? WHERE category_id=? AND sourceId=?");
    }
}
