/*
 * Wraps Room's foreign-key description so that expected foreign keys can be gathered into a
 * TableDescriptor; columnNames and referenceColumnNames pair up by position.
 */
package tableinfo;

import androidx.room.util.TableInfo;

import java.util.List;

/**
 * One expected foreign key.
 */
public final class ForeignKeyInfo {
    public final TableInfo.ForeignKey foreignKey;

    public ForeignKeyInfo(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
        this.foreignKey = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
    }
}
