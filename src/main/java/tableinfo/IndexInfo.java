/*
 * Wraps Room's index description with its unique flag set to false, for use in a TableDescriptor.
 */
package tableinfo;

import androidx.room.util.TableInfo;

import java.util.List;

/**
 * One expected non-unique index.
 */
public final class IndexInfo {
    public final TableInfo.Index index;

    public IndexInfo(String name, List<String> columns) {
        this.index = new TableInfo.Index(name, false, columns);
    }
}
