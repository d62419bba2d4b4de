package sql;

import androidx.room.RoomSQLiteQuery;

/**
 * A pooled query with its arguments; bindString takes the value first and the 1-based index second.
 */
public final class SqlQuery {
    public final RoomSQLiteQuery query;

    private SqlQuery(RoomSQLiteQuery query) {
        this.query = query;
    }

    /**
     * argumentCount must cover the highest bound index; indexes are 1-based.
     */
    public static SqlQuery acquire(String sql, int argumentCount) {
        return new SqlQuery(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void bindNull(int index) {
        this.query.bindNull(index);
    }

    public void bindString(String value, int index) {
        this.query.bindString(index, value);
    }

    /**
     * Returns the query to Room's pool; it must not be used after this.
     */
    public void release() {
        this.query.release();
    }
}
