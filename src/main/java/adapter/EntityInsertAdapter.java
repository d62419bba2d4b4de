package adapter;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import database.RoomDatabase;

import model.Weather;

/**
 * Inserts rows of a DAO's table; the kind picks the table. A row with an existing key replaces it.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter {
    public final Object dao;
    public final int kind;

    public EntityInsertAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Kind 13: the weather table.
        return "INSERT OR REPLACE INTO `weather_table` (`language`,`url`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        Weather weather = (Weather) entity;
        EntityChangeAdapter.bindKey(statement, 1, weather.getLanguage());
        EntityChangeAdapter.bindKey(statement, 2, weather.getUrl());
    }
}
