package tableinfo;

import androidx.room.util.TableInfo;

/**
 * One expected column: its place in the primary key (0 when not in it), where the description
 * comes from, name, type, default value and whether it is NOT NULL.
 */
public final class ColumnInfo {
    public final TableInfo.Column column;

    public ColumnInfo(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        // Reorders the arguments into Room's Column order: name, type, notNull, key position,
        // default, origin.
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
