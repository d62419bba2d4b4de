/*
 * Follows the same write pattern as the featured-flag call but targets the article DAO. It binds 1
 * or 0 and a source id into that DAO's pooled state-update statement and runs it in a transaction.
 * The DAO is reached through the view model's articleRepo.
 */
package app.home.helpers;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import dao.ArticleDao;

import data.SqlStatementPool;

import kotlin.jvm.functions.Function2;

import database.RoomDatabase;

import sqlite.SqliteStatement;

public final class UpdateSourceStateCall extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $featured;
    public final String $sourceId;
    public final SourceViewModel this$0;

    public UpdateSourceStateCall(SourceViewModel sourceViewModel, String str, boolean z, Continuation completion) {
        super(2, completion);
        this.this$0 = sourceViewModel;
        this.$sourceId = str;
        this.$featured = z;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateSourceStateCall(this.this$0, this.$sourceId, this.$featured, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UpdateSourceStateCall) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // Uses articleRepo, not sourceRepo, so the update goes to the article DAO's database and
        // statement pool.
        ArticleDao article_repo = (ArticleDao) this.this$0.articleRepo.dao;
        RoomDatabase room_dsl = article_repo.database;
        room_dsl.assertNotSuspendingTransaction();
        SqlStatementPool pool = article_repo.updateStateStatement;
        SqliteStatement statement = pool.acquire();
        // The captured boolean is bound as 1 or 0 in position 1, and the id goes to position 2.
        statement.bindLong(1, this.$featured ? 1L : 0L);
        statement.bindString(this.$sourceId, 2);
        try {
            room_dsl.beginTransaction();
            try {
                statement.executeUpdateDelete();
                room_dsl.setTransactionSuccessful();
            } finally {
                room_dsl.endTransaction();
            }
        } finally {
            // Returning the statement in finally keeps the pool usable after a failed update.
            pool.release(statement);
        }
        return Unit.INSTANCE;
    }
}
