/*
 * Forwards binding and execution to a SupportSQLiteStatement.
 */
package sqlite;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A compiled statement; bindString takes the value first and the 1-based index second.
 */
public final class SqliteStatement {
    public final SupportSQLiteStatement statement;

    public SqliteStatement(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindNull(int index) {
        this.statement.bindNull(index);
    }

    public void bindLong(int index, long value) {
        this.statement.bindLong(index, value);
    }

    /**
     * Swaps the argument order: callers pass the value first, while bindNull and bindLong keep the
     * index first, as the wrapped statement does.
     */
    public void bindString(String value, int index) {
        this.statement.bindString(index, value);
    }

    /**
     * Returns the number of rows the UPDATE or DELETE changed.
     */
    public int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }
}
