package schema;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration from one schema version to the next. The steps change no table: the schema they
 * lead to is the one RoomSchemaDelegate creates.
 */
public final class SchemaMigration extends Migration {
    public SchemaMigration(int startVersion) {
        // One step only: SchemaMigration(3) migrates version 3 to 4.
        super(startVersion, startVersion + 1);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
    }
}
