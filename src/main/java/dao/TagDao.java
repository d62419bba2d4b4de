package dao;

import adapter.EntityChangeAdapter;
import adapter.EntityInsertAdapter;

import database.RoomDatabase;

/**
 * Access to the weather table: rows inserted through insertAdapter and deleted through
 * changeAdapter. The database builds it and sets each field.
 */
public final class TagDao {
    /**
     * The fields are public and not final, and stay null until the database sets them.
     */
    public RoomDatabase database;
    public EntityInsertAdapter insertAdapter;
    public EntityChangeAdapter changeAdapter;
}
