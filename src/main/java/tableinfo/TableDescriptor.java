/*
 * Builds a Room TableInfo from the app's column, foreign-key and index wrappers, or reads one from
 * a live connection, so that an expected table can be compared with the actual one.
 */
package tableinfo;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import sqlite.SqliteDb;

/**
 * A table's columns, foreign keys and indexes, either as the schema expects them or as read from
 * a database; two descriptors are equal when Room's table descriptions are.
 */
public final class TableDescriptor {
    public final TableInfo info;

    /**
     * Unwraps each argument into Room's own types; the column map's keys are kept as given.
     */
    public TableDescriptor(String name, Map<String, ColumnInfo> columns, Set<ForeignKeyInfo> foreignKeys, Set<IndexInfo> indices) {
        Map<String, TableInfo.Column> columnMap = new HashMap<>();
        for (Map.Entry<String, ColumnInfo> entry : columns.entrySet()) {
            columnMap.put(entry.getKey(), entry.getValue().column);
        }
        Set<TableInfo.ForeignKey> keySet = new HashSet<>();
        for (ForeignKeyInfo key : foreignKeys) {
            keySet.add(key.foreignKey);
        }
        Set<TableInfo.Index> indexSet = new HashSet<>();
        for (IndexInfo index : indices) {
            indexSet.add(index.index);
        }
        this.info = new TableInfo(name, columnMap, keySet, indexSet);
    }

    private TableDescriptor(TableInfo info) {
        this.info = info;
    }

    /**
     * Reads the table's actual columns, foreign keys and indexes through the wrapped
     * SupportSQLiteDatabase.
     */
    public static TableDescriptor read(SqliteDb db, String tableName) {
        return new TableDescriptor(TableInfo.read(db.database, tableName));
    }

    @Override
    public boolean equals(Object other) {
        // Any other type, null included, is unequal.
        return other instanceof TableDescriptor && this.info.equals(((TableDescriptor) other).info);
    }

    @Override
    public int hashCode() {
        // Delegates to the wrapped TableInfo, which keeps hashCode consistent with equals.
        return this.info.hashCode();
    }

    @Override
    public String toString() {
        return this.info.toString();
    }
}
