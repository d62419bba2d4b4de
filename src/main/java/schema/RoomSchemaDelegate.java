/*
 * Creates, drops, opens and checks the SQLite schema for one of two Room databases, choosing the
 * table set by the variant given at construction: the WorkManager job tables when it is 0, and
 * seven app content tables otherwise. Every callback switches on that one field, so
 * createAllTables, dropAllTables and validateMigration have to agree on the same tables, indexes,
 * keys and nullability for each variant. validateMigration builds the expected description of each
 * table in code and compares it with what TableDescriptor.read finds in the open database,
 * stopping at the first mismatch. onOpen hands the connection to the owning database object and
 * starts its invalidation tracker before it notifies any callbacks.
 */
package schema;

import androidx.work.impl.WorkDatabase_Impl;

import com.valtedor.news.data_layer.repository.AppRoomDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import dbutil.CursorQueryUtil;
import database.RoomDatabase;
import database.SchemaDelegate;
import database.ValidationResult;
import tableinfo.ColumnInfo;
import tableinfo.ForeignKeyInfo;
import tableinfo.IndexInfo;
import tableinfo.TableDescriptor;
import sqlite.SqliteDb;

/**
 * Both fields are final and set once in the constructor. Each overridden method reads variant to
 * pick its branch, so a value of 1, 2 or -1 all behave the same way, as the app schema.
 */
public final class RoomSchemaDelegate extends SchemaDelegate {
    // 0 selects the WorkManager schema, any other value the app's own schema
    public final int variant;
    /**
     * The owning database object. Most branches cast it to the implementation class for their
     * variant, so a mismatched pair, such as variant 0 with the app database, throws
     * ClassCastException at the first callback that casts it.
     */
    public final RoomDatabase database;

    /**
     * version is passed to the superclass unchanged, and the superclass's second argument is
     * always 0 here. The pairing of variant and database is not checked at this point; a mismatch
     * only shows up later as a cast failure.
     */
    public RoomSchemaDelegate(RoomDatabase database, int version, int variant) {
        super(version, 0);
        this.variant = variant;
        this.database = database;
    }

    @Override
    public final void createAllTables(SqliteDb db) {
        // Only 0 selects the WorkManager tables. Every other value falls through to default and
        // creates the app tables.
        switch (this.variant) {
            case 0:
                // IF NOT EXISTS turns each statement into a no-op for objects that already exist,
                // so rerunning creation on a partly built file adds only what is missing and never
                // alters an existing table's columns. Dependency names WorkSpec before that table
                // exists, which SQLite accepts because foreign-key targets are resolved only when
                // rows change. Both columns together form the primary key. Both foreign keys
                // cascade, so deleting or re-keying a WorkSpec id removes or rewrites the matching
                // Dependency rows once onOpen has enabled foreign keys.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Index names and columns here have to equal the IndexInfo entries in
                // validateMigration, because indexes are part of the comparison. Renaming an index
                // on only one side makes validation fail.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // The only columns without NOT NULL are input_merger_class_name,
                // required_network_type and content_uri_triggers. validateMigration marks exactly
                // these three with false as the last ColumnInfo argument.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                // WorkTag, SystemIdInfo, WorkName and WorkProgress all reference WorkSpec.id with
                // the same cascade rules as Dependency. Only WorkTag and WorkName get an extra
                // index on work_spec_id. In SystemIdInfo and WorkProgress that column is already
                // the whole primary key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Preference has no foreign key and no index, and long_value is its one nullable
                // column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                // Both branches create this bookkeeping table. INSERT OR REPLACE on the fixed id
                // 42 keeps it to a single row: each run of creation overwrites the stored identity
                // string instead of failing on the primary key.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                return;
            default:
                // The app tables have only single-column TEXT primary keys, with no foreign keys
                // or indexes. Id-like columns in other tables, such as sourceId or categoryId, are
                // therefore not enforced by the database.
                db.execSQL("CREATE TABLE IF NOT EXISTS `main_menu_item_table` (`main_menu_item_id` TEXT NOT NULL, `sortId` INTEGER NOT NULL, `linkType` INTEGER NOT NULL, `link` TEXT NOT NULL, `isVisible` INTEGER NOT NULL, PRIMARY KEY(`main_menu_item_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `source_table` (`local_source_id` TEXT NOT NULL, `name` TEXT NOT NULL, `link` TEXT NOT NULL, `hasFeeds` INTEGER NOT NULL, `featured` INTEGER NOT NULL, PRIMARY KEY(`local_source_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `category_table` (`category_id` TEXT NOT NULL, `name` TEXT NOT NULL, `sourceId` TEXT NOT NULL, `sourceName` TEXT NOT NULL, `sourceLocal` INTEGER NOT NULL, `contentType` TEXT NOT NULL, `url` TEXT NOT NULL, `featuredLocal` INTEGER NOT NULL, `featuredInternational` INTEGER NOT NULL, `countryId` TEXT NOT NULL, PRIMARY KEY(`category_id`))");
                // isBookmarked is the only nullable column in the app schema, which is why its
                // ColumnInfo is the only app entry ending in false.
                db.execSQL("CREATE TABLE IF NOT EXISTS `headlines_table` (`headlineId` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `sourceId` TEXT NOT NULL, `sourceName` TEXT NOT NULL, `countryId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `contentType` TEXT NOT NULL, `link` TEXT NOT NULL, `image` TEXT NOT NULL, `author` TEXT NOT NULL, `tag` TEXT NOT NULL, `localDate` INTEGER NOT NULL, `isBookmarked` INTEGER, PRIMARY KEY(`headlineId`))");
                // events_table and weather_table share one shape: one url per language. A second
                // plain insert with the same language conflicts with the primary key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `events_table` (`language` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`language`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `weather_table` (`language` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`language`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `publisher_table` (`publisher_id` TEXT NOT NULL, `name` TEXT NOT NULL, `website` TEXT NOT NULL, `email` TEXT NOT NULL, `phone` TEXT NOT NULL, `rank` INTEGER NOT NULL, PRIMARY KEY(`publisher_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity string written here differs from the one in the WorkManager branch,
                // so each schema records its own value in the same one-row table.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '16c47c3fa95fe9c12fc3cc4c77b6c99c')");
                return;
        }
    }

    @Override
    public final void dropAllTables(SqliteDb db) {
        // Uses the same switch as createAllTables. Tables are dropped by name, and SQLite removes
        // their indexes with them. room_master_table is not dropped, so its row stays until
        // createAllTables replaces it.
        switch (this.variant) {
            case 0:
                db.execSQL("DROP TABLE IF EXISTS `Dependency`");
                db.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
                db.execSQL("DROP TABLE IF EXISTS `WorkTag`");
                db.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
                db.execSQL("DROP TABLE IF EXISTS `WorkName`");
                db.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
                db.execSQL("DROP TABLE IF EXISTS `Preference`");
                // The cast sets the runtime type this branch expects. A null callbacks list is
                // skipped, and both paths return without running further SQL. When the list is
                // present, each registered callback is fetched by index, in list order.
                RoomDatabase roomDatabase = (WorkDatabase_Impl) this.database;
                if (roomDatabase.callbacks != null) {
                    int size = roomDatabase.callbacks.size();
                    for (int i = 0; i < size; i++) {
                        DatabaseCallback database = (DatabaseCallback) roomDatabase.callbacks.get(i);
                        database.getClass();
                    }
                    return;
                }
                return;
            default:
                db.execSQL("DROP TABLE IF EXISTS `main_menu_item_table`");
                db.execSQL("DROP TABLE IF EXISTS `source_table`");
                db.execSQL("DROP TABLE IF EXISTS `category_table`");
                db.execSQL("DROP TABLE IF EXISTS `headlines_table`");
                db.execSQL("DROP TABLE IF EXISTS `events_table`");
                db.execSQL("DROP TABLE IF EXISTS `weather_table`");
                db.execSQL("DROP TABLE IF EXISTS `publisher_table`");
                // The app branch walks the same kind of list with an iterator instead of an index.
                // The cast to List<DatabaseCallback> is unchecked, so an element of another type
                // fails only when it is assigned to the loop variable.
                RoomDatabase roomDatabase2 = (AppRoomDatabase_Impl) this.database;
                if (roomDatabase2.callbacks != null) {
                    for (DatabaseCallback database2 : (List<DatabaseCallback>) roomDatabase2.callbacks) {
                        database2.getClass();
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onCreate() {
        // Runs no SQL. It only visits the callback list of the database object that matches the
        // variant, the same way dropAllTables does after its drops.
        switch (this.variant) {
            case 0:
                RoomDatabase roomDatabase = (WorkDatabase_Impl) this.database;
                if (roomDatabase.callbacks != null) {
                    int size = roomDatabase.callbacks.size();
                    for (int i = 0; i < size; i++) {
                        DatabaseCallback database = (DatabaseCallback) roomDatabase.callbacks.get(i);
                        database.getClass();
                    }
                    return;
                }
                return;
            default:
                RoomDatabase roomDatabase2 = (AppRoomDatabase_Impl) this.database;
                if (roomDatabase2.callbacks != null) {
                    for (DatabaseCallback database2 : (List<DatabaseCallback>) roomDatabase2.callbacks) {
                        database2.getClass();
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onOpen(SqliteDb db) {
        // Order matters here. The connection is stored on the database object first, then foreign
        // keys are enabled (WorkManager variant only), then the invalidation tracker is set up.
        // Every callback notification therefore comes after the connection is stored and the
        // tracker is initialized.
        switch (this.variant) {
            case 0:
                RoomDatabase workDatabase = (WorkDatabase_Impl) this.database;
                workDatabase.db = db;
                // SQLite keeps foreign-key enforcement off on each new connection, so this has to
                // run on every open for the CASCADE clauses to take effect. The app branch skips
                // it, and its tables declare no foreign keys.
                db.execSQL("PRAGMA foreign_keys = ON");
                ((WorkDatabase_Impl) this.database).initInvalidationTracker(db);
                if (((WorkDatabase_Impl) this.database).callbacks != null) {
                    int size = ((WorkDatabase_Impl) this.database).callbacks.size();
                    for (int i = 0; i < size; i++) {
                        DatabaseCallback callback = (DatabaseCallback) ((WorkDatabase_Impl) this.database).callbacks.get(i);
                        callback.getClass();
                        // DatabaseCallback.onOpen is a static call made once per list element,
                        // always with the same open connection. With three registered callbacks it
                        // runs three times with this db.
                        DatabaseCallback.onOpen(db);
                    }
                    return;
                }
                return;
            default:
                RoomDatabase appDatabase = (AppRoomDatabase_Impl) this.database;
                appDatabase.db = db;
                ((AppRoomDatabase_Impl) this.database).initInvalidationTracker(db);
                if (((AppRoomDatabase_Impl) this.database).callbacks != null) {
                    // The iterator form visits callbacks in list order, making the same static
                    // onOpen call once per element.
                    for (DatabaseCallback callback2 : (List<DatabaseCallback>) ((AppRoomDatabase_Impl) this.database).callbacks) {
                        callback2.getClass();
                        DatabaseCallback.onOpen(db);
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Neither variant needs any work before migration.
     */
    @Override
    public final void onPreMigrate() {
    }

    @Override
    public final void onPostMigrate(SqliteDb db) {
        // Both variants run the same CursorQueryUtil.run on the migrated connection. The switch
        // only keeps the per-variant shape that the other methods use.
        switch (this.variant) {
            case 0:
                CursorQueryUtil.run(db);
                return;
            default:
               CursorQueryUtil.run(db);
                return;
        }
    }

    @Override
    public final ValidationResult validateMigration(SqliteDb db) {
        // Returns a failing result at the first mismatch, with both descriptions in its message,
        // or a passing result with a null message when every table matches. Tables after the first
        // mismatch are never read. For example, if WorkSpec lacked
        // index_WorkSpec_period_start_time, Dependency would pass, WorkSpec would fail, and
        // WorkTag onward would be skipped.
        switch (this.variant) {
            case 0:
                // ColumnInfo's first argument is the column's position in the PRIMARY KEY clause
                // of createAllTables: 1 and 2 here for the composite key, 0 for non-key columns.
                // Its last argument is true for NOT NULL columns. The map is keyed by column name,
                // so a repeated name would replace the earlier entry.
                HashMap hashMap = new HashMap(2);
                hashMap.put("work_spec_id", new ColumnInfo(1, 1, "work_spec_id", "TEXT", null, true));
                hashMap.put("prerequisite_id", new ColumnInfo(2, 1, "prerequisite_id", "TEXT", null, true));
                HashSet hashSet = new HashSet(2);
                // Each ForeignKeyInfo gives the parent table, the two CASCADE actions, and the
                // child and parent column lists. The two entries differ only in the child column,
                // so the set keeps both.
                hashSet.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                hashSet.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                HashSet hashSet2 = new HashSet(2);
                hashSet2.add(new IndexInfo("index_Dependency_work_spec_id", Arrays.asList("work_spec_id")));
                hashSet2.add(new IndexInfo("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id")));
                TableDescriptor dependency = new TableDescriptor("Dependency", hashMap, hashSet, hashSet2);
                // read builds the live description of one table by name from db. It is then
                // compared with the expected descriptor built from the column map, the foreign-key
                // set and the index set.
                TableDescriptor read = TableDescriptor.read(db, "Dependency");
                if (!dependency.equals(read)) {
                    // The message gives the table name and entity class, then Expected and Found
                    // blocks built from each descriptor's string form, so the two can be compared
                    // side by side.
                    return new ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + dependency + "\n Found:\n" + read);
                }

                // The initial capacity of 25 equals the WorkSpec column count. It is only a sizing
                // hint, so adding a column without changing it still works.
                HashMap hashMap2 = new HashMap(25);
                hashMap2.put("id", new ColumnInfo(1, 1, "id", "TEXT", null, true));
                hashMap2.put("state", new ColumnInfo(0, 1, "state", "INTEGER", null, true));
                hashMap2.put("worker_class_name", new ColumnInfo(0, 1, "worker_class_name", "TEXT", null, true));
                // false marks this column as nullable, matching the missing NOT NULL in the CREATE
                // statement.
                hashMap2.put("input_merger_class_name", new ColumnInfo(0, 1, "input_merger_class_name", "TEXT", null, false));
                hashMap2.put("input", new ColumnInfo(0, 1, "input", "BLOB", null, true));
                hashMap2.put("output", new ColumnInfo(0, 1, "output", "BLOB", null, true));
                hashMap2.put("initial_delay", new ColumnInfo(0, 1, "initial_delay", "INTEGER", null, true));
                hashMap2.put("interval_duration", new ColumnInfo(0, 1, "interval_duration", "INTEGER", null, true));
                hashMap2.put("flex_duration", new ColumnInfo(0, 1, "flex_duration", "INTEGER", null, true));
                hashMap2.put("run_attempt_count", new ColumnInfo(0, 1, "run_attempt_count", "INTEGER", null, true));
                hashMap2.put("backoff_policy", new ColumnInfo(0, 1, "backoff_policy", "INTEGER", null, true));
                hashMap2.put("backoff_delay_duration", new ColumnInfo(0, 1, "backoff_delay_duration", "INTEGER", null, true));
                hashMap2.put("period_start_time", new ColumnInfo(0, 1, "period_start_time", "INTEGER", null, true));
                hashMap2.put("minimum_retention_duration", new ColumnInfo(0, 1, "minimum_retention_duration", "INTEGER", null, true));
                hashMap2.put("schedule_requested_at", new ColumnInfo(0, 1, "schedule_requested_at", "INTEGER", null, true));
                hashMap2.put("run_in_foreground", new ColumnInfo(0, 1, "run_in_foreground", "INTEGER", null, true));
                hashMap2.put("out_of_quota_policy", new ColumnInfo(0, 1, "out_of_quota_policy", "INTEGER", null, true));
                hashMap2.put("required_network_type", new ColumnInfo(0, 1, "required_network_type", "INTEGER", null, false));
                hashMap2.put("requires_charging", new ColumnInfo(0, 1, "requires_charging", "INTEGER", null, true));
                hashMap2.put("requires_device_idle", new ColumnInfo(0, 1, "requires_device_idle", "INTEGER", null, true));
                hashMap2.put("requires_battery_not_low", new ColumnInfo(0, 1, "requires_battery_not_low", "INTEGER", null, true));
                hashMap2.put("requires_storage_not_low", new ColumnInfo(0, 1, "requires_storage_not_low", "INTEGER", null, true));
                hashMap2.put("trigger_content_update_delay", new ColumnInfo(0, 1, "trigger_content_update_delay", "INTEGER", null, true));
                hashMap2.put("trigger_max_content_delay", new ColumnInfo(0, 1, "trigger_max_content_delay", "INTEGER", null, true));
                hashMap2.put("content_uri_triggers", new ColumnInfo(0, 1, "content_uri_triggers", "BLOB", null, false));
                // WorkSpec references no other table, so its foreign-key set is empty. Its two
                // indexes have to match the CREATE INDEX statements by name and column.
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(2);
                hashSet4.add(new IndexInfo("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at")));
                hashSet4.add(new IndexInfo("index_WorkSpec_period_start_time", Arrays.asList("period_start_time")));
                TableDescriptor supportSQLiteDatabase3 = new TableDescriptor("WorkSpec", hashMap2, hashSet3, hashSet4);
                TableDescriptor read2 = TableDescriptor.read(db, "WorkSpec");
                if (!supportSQLiteDatabase3.equals(read2)) {
                    return new ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + supportSQLiteDatabase3 + "\n Found:\n" + read2);
                }
                HashMap hashMap3 = new HashMap(2);
                // WorkTag's key positions 1 and 2 follow its PRIMARY KEY clause, which lists tag
                // before work_spec_id.
                hashMap3.put("tag", new ColumnInfo(1, 1, "tag", "TEXT", null, true));
                hashMap3.put("work_spec_id", new ColumnInfo(2, 1, "work_spec_id", "TEXT", null, true));
                HashSet hashSet5 = new HashSet(1);
                hashSet5.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet hashSet6 = new HashSet(1);
                hashSet6.add(new IndexInfo("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id")));
                TableDescriptor supportSQLiteDatabase5 = new TableDescriptor("WorkTag", hashMap3, hashSet5, hashSet6);
                TableDescriptor read3 = TableDescriptor.read(db, "WorkTag");
                if (!supportSQLiteDatabase5.equals(read3)) {
                    return new ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + supportSQLiteDatabase5 + "\n Found:\n" + read3);
                }
                HashMap hashMap4 = new HashMap(2);
                hashMap4.put("work_spec_id", new ColumnInfo(1, 1, "work_spec_id", "TEXT", null, true));
                hashMap4.put("system_id", new ColumnInfo(0, 1, "system_id", "INTEGER", null, true));
                HashSet hashSet7 = new HashSet(1);
                hashSet7.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                // SystemIdInfo declares no index, so an empty index set is expected.
                HashSet hashSet8 = new HashSet(0);
                TableDescriptor supportSQLiteDatabase7 = new TableDescriptor("SystemIdInfo", hashMap4, hashSet7, hashSet8);
                TableDescriptor read4 = TableDescriptor.read(db, "SystemIdInfo");
                if (!supportSQLiteDatabase7.equals(read4)) {
                    return new ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + supportSQLiteDatabase7 + "\n Found:\n" + read4);
                }
                HashMap hashMap5 = new HashMap(2);
                hashMap5.put("name", new ColumnInfo(1, 1, "name", "TEXT", null, true));
                hashMap5.put("work_spec_id", new ColumnInfo(2, 1, "work_spec_id", "TEXT", null, true));
                HashSet hashSet9 = new HashSet(1);
                hashSet9.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet hashSet10 = new HashSet(1);
                hashSet10.add(new IndexInfo("index_WorkName_work_spec_id", Arrays.asList("work_spec_id")));
                TableDescriptor supportSQLiteDatabase9 = new TableDescriptor("WorkName", hashMap5, hashSet9, hashSet10);
                TableDescriptor read5 = TableDescriptor.read(db, "WorkName");
                if (!supportSQLiteDatabase9.equals(read5)) {
                    return new ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + supportSQLiteDatabase9 + "\n Found:\n" + read5);
                }
                HashMap hashMap6 = new HashMap(2);
                // WorkProgress has the same key-and-foreign-key layout as SystemIdInfo; only the
                // payload column differs.
                hashMap6.put("work_spec_id", new ColumnInfo(1, 1, "work_spec_id", "TEXT", null, true));
                hashMap6.put("progress", new ColumnInfo(0, 1, "progress", "BLOB", null, true));
                HashSet hashSet11 = new HashSet(1);
                hashSet11.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet hashSet12 = new HashSet(0);
                TableDescriptor supportSQLiteDatabase11 = new TableDescriptor("WorkProgress", hashMap6, hashSet11, hashSet12);
                TableDescriptor read6 = TableDescriptor.read(db, "WorkProgress");
                if (!supportSQLiteDatabase11.equals(read6)) {
                    return new ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + supportSQLiteDatabase11 + "\n Found:\n" + read6);
                }
                HashMap hashMap7 = new HashMap(2);
                hashMap7.put("key", new ColumnInfo(1, 1, "key", "TEXT", null, true));
                hashMap7.put("long_value", new ColumnInfo(0, 1, "long_value", "INTEGER", null, false));
                // Preference has neither foreign keys nor indexes, so both sets are empty.
                HashSet hashSet13 = new HashSet(0);
                HashSet hashSet14 = new HashSet(0);
                TableDescriptor supportSQLiteDatabase13 = new TableDescriptor("Preference", hashMap7, hashSet13, hashSet14);
                TableDescriptor read7 = TableDescriptor.read(db, "Preference");
                if (!supportSQLiteDatabase13.equals(read7)) {
                    return new ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + supportSQLiteDatabase13 + "\n Found:\n" + read7);
                }
                // Reached only when all seven WorkManager tables have matched.
                return new ValidationResult(true, null);
            default:
                // App tables are checked in the order they are created. Each one gets fresh empty
                // sets because none declares foreign keys or indexes.
                HashMap hashMap8 = new HashMap(5);
                hashMap8.put("main_menu_item_id", new ColumnInfo(1, 1, "main_menu_item_id", "TEXT", null, true));
                hashMap8.put("sortId", new ColumnInfo(0, 1, "sortId", "INTEGER", null, true));
                hashMap8.put("linkType", new ColumnInfo(0, 1, "linkType", "INTEGER", null, true));
                hashMap8.put("link", new ColumnInfo(0, 1, "link", "TEXT", null, true));
                hashMap8.put("isVisible", new ColumnInfo(0, 1, "isVisible", "INTEGER", null, true));
                // The two new HashSet(0) arguments are the empty foreign-key set and the empty
                // index set, in that order.
                TableDescriptor mainMenuTable = new TableDescriptor("main_menu_item_table", hashMap8, new HashSet(0), new HashSet(0));
                TableDescriptor mainMenuExisting = TableDescriptor.read(db, "main_menu_item_table");
                if (!mainMenuTable.equals(mainMenuExisting)) {
                    return new ValidationResult(false, "main_menu_item_table(com.valtedor.news.data_layer.entity.MainMenuItem).\n Expected:\n" + mainMenuTable + "\n Found:\n" + mainMenuExisting);
                }
                HashMap hashMap9 = new HashMap(5);
                hashMap9.put("local_source_id", new ColumnInfo(1, 1, "local_source_id", "TEXT", null, true));
                hashMap9.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
                hashMap9.put("link", new ColumnInfo(0, 1, "link", "TEXT", null, true));
                hashMap9.put("hasFeeds", new ColumnInfo(0, 1, "hasFeeds", "INTEGER", null, true));
                hashMap9.put("featured", new ColumnInfo(0, 1, "featured", "INTEGER", null, true));
                TableDescriptor sourceTable = new TableDescriptor("source_table", hashMap9, new HashSet(0), new HashSet(0));
                TableDescriptor sourceExisting = TableDescriptor.read(db, "source_table");
                if (!sourceTable.equals(sourceExisting)) {
                    return new ValidationResult(false, "source_table(com.valtedor.news.data_layer.entity.Source).\n Expected:\n" + sourceTable + "\n Found:\n" + sourceExisting);
                }
                // Capacity 10 matches the ten category_table columns.
                HashMap hashMap10 = new HashMap(10);
                hashMap10.put("category_id", new ColumnInfo(1, 1, "category_id", "TEXT", null, true));
                hashMap10.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
                hashMap10.put("sourceId", new ColumnInfo(0, 1, "sourceId", "TEXT", null, true));
                hashMap10.put("sourceName", new ColumnInfo(0, 1, "sourceName", "TEXT", null, true));
                hashMap10.put("sourceLocal", new ColumnInfo(0, 1, "sourceLocal", "INTEGER", null, true));
                hashMap10.put("contentType", new ColumnInfo(0, 1, "contentType", "TEXT", null, true));
                hashMap10.put("url", new ColumnInfo(0, 1, "url", "TEXT", null, true));
                hashMap10.put("featuredLocal", new ColumnInfo(0, 1, "featuredLocal", "INTEGER", null, true));
                hashMap10.put("featuredInternational", new ColumnInfo(0, 1, "featuredInternational", "INTEGER", null, true));
                hashMap10.put("countryId", new ColumnInfo(0, 1, "countryId", "TEXT", null, true));
                TableDescriptor categoryTable = new TableDescriptor("category_table", hashMap10, new HashSet(0), new HashSet(0));
                TableDescriptor categoryExisting = TableDescriptor.read(db, "category_table");
                if (!categoryTable.equals(categoryExisting)) {
                    return new ValidationResult(false, "category_table(com.valtedor.news.data_layer.entity.Category).\n Expected:\n" + categoryTable + "\n Found:\n" + categoryExisting);
                }
                // Capacity 15 matches the fifteen headlines_table columns.
                HashMap hashMap11 = new HashMap(15);
                hashMap11.put("headlineId", new ColumnInfo(1, 1, "headlineId", "TEXT", null, true));
                hashMap11.put("title", new ColumnInfo(0, 1, "title", "TEXT", null, true));
                hashMap11.put("content", new ColumnInfo(0, 1, "content", "TEXT", null, true));
                hashMap11.put("sourceId", new ColumnInfo(0, 1, "sourceId", "TEXT", null, true));
                hashMap11.put("sourceName", new ColumnInfo(0, 1, "sourceName", "TEXT", null, true));
                hashMap11.put("countryId", new ColumnInfo(0, 1, "countryId", "TEXT", null, true));
                hashMap11.put("categoryId", new ColumnInfo(0, 1, "categoryId", "TEXT", null, true));
                hashMap11.put("categoryName", new ColumnInfo(0, 1, "categoryName", "TEXT", null, true));
                hashMap11.put("contentType", new ColumnInfo(0, 1, "contentType", "TEXT", null, true));
                hashMap11.put("link", new ColumnInfo(0, 1, "link", "TEXT", null, true));
                hashMap11.put("image", new ColumnInfo(0, 1, "image", "TEXT", null, true));
                hashMap11.put("author", new ColumnInfo(0, 1, "author", "TEXT", null, true));
                hashMap11.put("tag", new ColumnInfo(0, 1, "tag", "TEXT", null, true));
                hashMap11.put("localDate", new ColumnInfo(0, 1, "localDate", "INTEGER", null, true));
                // false matches the nullable isBookmarked column; every other app column is NOT
                // NULL.
                hashMap11.put("isBookmarked", new ColumnInfo(0, 1, "isBookmarked", "INTEGER", null, false));
                TableDescriptor headlinesTable = new TableDescriptor("headlines_table", hashMap11, new HashSet(0), new HashSet(0));
                TableDescriptor headlinesExisting = TableDescriptor.read(db, "headlines_table");
                if (!headlinesTable.equals(headlinesExisting)) {
                    return new ValidationResult(false, "headlines_table(com.valtedor.news.data_layer.entity.Headline).\n Expected:\n" + headlinesTable + "\n Found:\n" + headlinesExisting);
                }
                // events_table and weather_table build identical column maps. They differ only in
                // the table name and the entity named in the failure message.
                HashMap hashMap12 = new HashMap(2);
                hashMap12.put("language", new ColumnInfo(1, 1, "language", "TEXT", null, true));
                hashMap12.put("url", new ColumnInfo(0, 1, "url", "TEXT", null, true));
                TableDescriptor eventsTable = new TableDescriptor("events_table", hashMap12, new HashSet(0), new HashSet(0));
                TableDescriptor eventsExisting = TableDescriptor.read(db, "events_table");
                if (!eventsTable.equals(eventsExisting)) {
                    return new ValidationResult(false, "events_table(com.valtedor.news.data_layer.entity.Event).\n Expected:\n" + eventsTable + "\n Found:\n" + eventsExisting);
                }
                HashMap hashMap13 = new HashMap(2);
                hashMap13.put("language", new ColumnInfo(1, 1, "language", "TEXT", null, true));
                hashMap13.put("url", new ColumnInfo(0, 1, "url", "TEXT", null, true));
                TableDescriptor weatherTable = new TableDescriptor("weather_table", hashMap13, new HashSet(0), new HashSet(0));
                TableDescriptor weatherExisting = TableDescriptor.read(db, "weather_table");
                if (!weatherTable.equals(weatherExisting)) {
                    return new ValidationResult(false, "weather_table(com.valtedor.news.data_layer.entity.Weather).\n Expected:\n" + weatherTable + "\n Found:\n" + weatherExisting);
                }
                // publisher_table has six NOT NULL columns, with publisher_id as the sole key at
                // position 1.
                HashMap hashMap14 = new HashMap(6);
                hashMap14.put("publisher_id", new ColumnInfo(1, 1, "publisher_id", "TEXT", null, true));
                hashMap14.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
                hashMap14.put("website", new ColumnInfo(0, 1, "website", "TEXT", null, true));
                hashMap14.put("email", new ColumnInfo(0, 1, "email", "TEXT", null, true));
                hashMap14.put("phone", new ColumnInfo(0, 1, "phone", "TEXT", null, true));
                hashMap14.put("rank", new ColumnInfo(0, 1, "rank", "INTEGER", null, true));
                TableDescriptor publisherTable = new TableDescriptor("publisher_table", hashMap14, new HashSet(0), new HashSet(0));
                TableDescriptor publisherExisting = TableDescriptor.read(db, "publisher_table");
                if (!publisherTable.equals(publisherExisting)) {
                    return new ValidationResult(false, "publisher_table(com.valtedor.news.data_layer.entity.Publisher).\n Expected:\n" + publisherTable + "\n Found:\n" + publisherExisting);
                }
                // Reached only when all seven app tables have matched.
                return new ValidationResult(true, null);
        }
    }

}
