package androidx.work.impl;

import database.RoomDatabase;

/**
 * Stand-in for WorkManager's generated database, whose tables the shared schema delegate
 * (variant 0) describes. The app does not use WorkManager; this only gives that variant its type.
 */
public abstract class WorkDatabase_Impl extends RoomDatabase {
}
