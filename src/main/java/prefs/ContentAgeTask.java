/*
 * Runnable that deletes stored headlines older than cutoffMillis in a single transaction and keeps
 * the bookmarked ones; run does blocking database work on whatever thread calls it.
 */
package prefs;

import android.os.Handler;

import data.BookmarkRepositoryWrapper;

import database.RoomDatabase;

import sqlite.SqliteStatement;

/**
 * Deletes the stored headlines published before the cutoff, except bookmarked ones.
 */
public final class ContentAgeTask implements Runnable {
    public final BookmarkRepositoryWrapper repository;
    public final long cutoffMillis;
    public final Handler mainHandler;

    public ContentAgeTask(BookmarkRepositoryWrapper repository, long cutoffMillis, Handler mainHandler) {
        this.repository = repository;
        this.cutoffMillis = cutoffMillis;
        this.mainHandler = mainHandler;
    }

    @Override
    public void run() {
        RoomDatabase database = this.repository.dao.database;
        // IFNULL turns a null isBookmarked into 0, so never-set rows count as not bookmarked.
        // Example with cutoff 1000: an unbookmarked row at 900 is deleted, a bookmarked row at 900
        // stays, and a row at 1000 stays because the comparison is strict.
        SqliteStatement statement = new SqliteStatement(database.compileStatement("DELETE FROM headlines_table WHERE localDate < ? AND NOT IFNULL(isBookmarked, 0)"));
        statement.bindLong(1, this.cutoffMillis);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
