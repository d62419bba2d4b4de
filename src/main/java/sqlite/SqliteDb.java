package sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * An open database connection as the schema callbacks see it.
 */
public final class SqliteDb {
    public final SupportSQLiteDatabase database;

    public SqliteDb(SupportSQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Runs one statement directly on the connection and returns no rows.
     */
    public void execSQL(String sql) {
        this.database.execSQL(sql);
    }
}
