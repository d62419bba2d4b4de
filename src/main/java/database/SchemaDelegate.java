/*
 * Adapts Room's open-helper callbacks, which pass a SupportSQLiteDatabase, to abstract methods
 * that take the app's SqliteDb wrapper. Subclasses do the schema work against the wrapper only.
 * Each forwarding call builds a new SqliteDb around the connection it was given.
 */
package database;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import sqlite.SqliteDb;

/**
 * Room's open-helper delegate: each callback Room makes on the connection is handed on with the
 * connection as a SqliteDb.
 */
public abstract class SchemaDelegate extends RoomOpenHelper.Delegate {
    public SchemaDelegate(int version, int unused) {
        super(version);
    }

    public abstract void createAllTables(SqliteDb db);

    public abstract void dropAllTables(SqliteDb db);

    public abstract void onCreate();

    public abstract void onOpen(SqliteDb db);

    public abstract void onPreMigrate();

    public abstract void onPostMigrate(SqliteDb db);

    public abstract ValidationResult validateMigration(SqliteDb db);

    @Override
    protected void createAllTables(SupportSQLiteDatabase db) {
        createAllTables(new SqliteDb(db));
    }

    @Override
    protected void dropAllTables(SupportSQLiteDatabase db) {
        dropAllTables(new SqliteDb(db));
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase db) {
        // The connection is not passed on because the abstract onCreate takes no argument;
        // onPreMigrate below does the same.
        onCreate();
    }

    @Override
    protected void onOpen(SupportSQLiteDatabase db) {
        onOpen(new SqliteDb(db));
    }

    @Override
    protected void onPreMigrate(SupportSQLiteDatabase db) {
        onPreMigrate();
    }

    @Override
    protected void onPostMigrate(SupportSQLiteDatabase db) {
        onPostMigrate(new SqliteDb(db));
    }

    @Override
    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The subclass's ValidationResult extends Room's, so it is returned to Room unchanged as
        // the schema check outcome.
        return validateMigration(new SqliteDb(db));
    }
}
