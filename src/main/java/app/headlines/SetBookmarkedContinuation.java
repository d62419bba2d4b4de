/*
 * Coroutine body that writes the bookmark flag for one source key through the category DAO's
 * pooled update statement. The statement is acquired, bound with 1 or 0 at index 1 and the source
 * key at index 2, run inside a database transaction, and released to the pool in the outer
 * finally, even when the update throws.
 */
package app.headlines;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import dao.CategoryDao;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import database.RoomDatabase;

import sqlite.SqliteStatement;

import data.SqlStatementPool;

import kotlin.ResultKt;

public final class SetBookmarkedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HeadlinesViewModel viewModel;

    public final String sourceKey;

    public final boolean bookmarked;

    public SetBookmarkedContinuation(HeadlinesViewModel viewModel, String sourceKey, boolean bookmarked, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.sourceKey = sourceKey;
        this.bookmarked = bookmarked;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh instance carrying the same view model, key and flag.
        return new SetBookmarkedContinuation(this.viewModel, this.sourceKey, this.bookmarked, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds an instance bound to the given completion and runs it at once with Unit as the
        // resumed value.
        return ((SetBookmarkedContinuation) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows a failure handed in by the coroutine machinery before any database work.
        ResultKt.throwOnFailure(value);
        CategoryDao dao = (CategoryDao) this.viewModel.categoryRepository.dao;

        ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
        final SqliteStatement updateStatement = ((SqlStatementPool) dao.sourceUpdateStatement).acquire();
        updateStatement.bindLong(1, bookmarked ? 1L : 0L);
        updateStatement.bindString(this.sourceKey, 2);
        // setTransactionSuccessful comes before endTransaction so the update is committed; if
        // executeUpdateDelete throws, it is skipped and endTransaction rolls back.
        try {
            ((RoomDatabase) dao.database).beginTransaction();
            try {
                updateStatement.executeUpdateDelete();
                ((RoomDatabase) dao.database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) dao.database).endTransaction();
            }
        } finally {
            ((SqlStatementPool) dao.sourceUpdateStatement).release(updateStatement);
        }

        // No value is produced; completion is Unit.
        return Unit.INSTANCE;
    }
}
