/*
 * Builds and binds the delete statement that Room's deletion adapter runs for each weather row
 * passed to it. createQuery ignores kind and targets weather_table by language. bindKey is the
 * null-aware string binder that EntityInsertAdapter also calls for its text columns.
 */
package adapter;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import database.RoomDatabase;

import model.Weather;

/**
 * Deletes rows of a DAO's table by their key; the kind picks the table.
 */
public final class EntityChangeAdapter extends EntityDeletionOrUpdateAdapter {
    public final Object dao;
    public final int kind;

    public EntityChangeAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Kind 3: the weather table.
        return "DELETE FROM `weather_table` WHERE `language` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        bindKey(statement, 1, ((Weather) entity).getLanguage());
    }

    /**
     * A null value goes through bindNull, so the parameter becomes SQL NULL rather than a string.
     */
    static void bindKey(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
