/*
 * Coroutine body that sets or clears one source's featured flag. It binds 1 or 0 and the source id
 * into the source DAO's pooled featured-update statement, then executes it inside a transaction.
 * Each run gets a new instance from create, carrying the view model, id and flag.
 */
package app.home.helpers;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import dao.SourceDao;

import data.SqlStatementPool;

import kotlin.jvm.functions.Function2;

import database.RoomDatabase;

import sqlite.SqliteStatement;

public final class UpdateSourceFlagCall extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $featured;
    public final String $sourceId;
    public final SourceViewModel this$0;

    public UpdateSourceFlagCall(SourceViewModel sourceViewModel, String str, boolean z, Continuation completion) {
        super(2, completion);
        this.this$0 = sourceViewModel;
        this.$sourceId = str;
        this.$featured = z;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateSourceFlagCall(this.this$0, this.$sourceId, this.$featured, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UpdateSourceFlagCall) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed resume result is rethrown before the database is touched.
        ResultKt.throwOnFailure($result);
        SourceDao source_repo = (SourceDao) this.this$0.sourceRepo.dao;
        RoomDatabase room_dsl = (RoomDatabase) source_repo.database;
        room_dsl.assertNotSuspendingTransaction();
        SqlStatementPool pool = (SqlStatementPool) source_repo.updateFeaturedStatement;
        SqliteStatement statement = pool.acquire();
        statement.bindLong(1, this.$featured ? 1L : 0L);
        // Unlike the fields in UpdateSourceCall, sourceId has no null branch here.
        statement.bindString(this.$sourceId, 2);
        try {
            room_dsl.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Marking success before endTransaction commits the update; an exception skips the
                // mark and the update rolls back.
                room_dsl.setTransactionSuccessful();
            } finally {
                room_dsl.endTransaction();
            }
        } finally {
            // The statement is released after the transaction ends, even on failure.
            pool.release(statement);
        }
        return Unit.INSTANCE;
    }
}
