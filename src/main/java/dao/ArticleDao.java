/*
 * Holds one pooled update statement that sets a main-menu item's isVisible flag by its id. Callers
 * bind the flag first and the id second, then release the statement.
 */
package dao;

import data.SqlStatementPool;
import database.RoomDatabase;

/**
 * Statements of the main-menu item table.
 */
public final class ArticleDao {
    public final RoomDatabase database;
    public final SqlStatementPool updateStateStatement;

    public ArticleDao(RoomDatabase database) {
        this.database = database;
        this.updateStateStatement = new SqlStatementPool(database, "UPDATE main_menu_item_table SET isVisible=? WHERE main_menu_item_id=?");
    }
}
