package data;

import androidx.room.SharedSQLiteStatement;

import database.RoomDatabase;
import sqlite.SqliteStatement;

/**
 * One reusable statement of a DAO: acquire hands out the shared compiled statement while it is
 * free, a fresh one otherwise, and release returns it.
 */
public final class SqlStatementPool {
    public final SharedSQLiteStatement shared;

    public SqlStatementPool(RoomDatabase database, final String sql) {
        // Room compiles the SQL on first use and reuses that one statement while no caller holds
        // it.
        this.shared = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return sql;
            }
        };
    }

    public SqliteStatement acquire() {
        return new SqliteStatement(this.shared.acquire());
    }

    /**
     * Every acquire needs a matching release. Otherwise the shared statement stays held and each
     * later acquire compiles a new one.
     */
    public void release(SqliteStatement statement) {
        this.shared.release(statement.statement);
    }
}
