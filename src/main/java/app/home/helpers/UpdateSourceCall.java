/*
 * Coroutine body that binds one SourceEntity's name, hasFeeds flag, link and id into a pooled
 * update statement held by the source DAO, then runs it in a transaction. The DAO and database are
 * reached through the view model's sourceRepo. Each run gets a fresh instance from create, which
 * copies the captured view model and entity.
 */
package app.home.helpers;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import dao.SourceDao;

import data.SqlStatementPool;

import kotlin.jvm.functions.Function2;

import model.SourceEntity;

import database.RoomDatabase;

import sqlite.SqliteStatement;

public final class UpdateSourceCall extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SourceViewModel this$0;
    public final SourceEntity $source;

    public UpdateSourceCall(SourceViewModel sourceViewModel, SourceEntity sourceEntity, Continuation completion) {
        super(2, completion);
        this.this$0 = sourceViewModel;
        this.$source = sourceEntity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateSourceCall(this.this$0, this.$source, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UpdateSourceCall) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was resumed with a failure, before any database work starts.
        ResultKt.throwOnFailure($result);
        SourceDao source_repo = (SourceDao) this.this$0.sourceRepo.dao;
        SourceEntity sourceEntity = this.$source;
        String id = sourceEntity.getId();
        String name = sourceEntity.getName();
        String link = sourceEntity.getLink();
        // SQLite has no boolean type, so the flag is bound as 1 or 0.
        int hasFeeds = sourceEntity.getHasFeeds() ? 1 : 0;
        RoomDatabase room_dsl = (RoomDatabase) source_repo.database;
        room_dsl.assertNotSuspendingTransaction();
        SqlStatementPool pool = (SqlStatementPool) source_repo.updateSourceStatement;
        SqliteStatement statement = pool.acquire();
        // A null field is bound as SQL NULL, and bindString takes the value first and the index
        // second.
        if (name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(name, 1);
        }
        statement.bindLong(2, hasFeeds);
        if (link == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(link, 3);
        }
        // Positions 1 to 4 must match the placeholders of updateSourceStatement.
        if (id == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(id, 4);
        }
        try {
            room_dsl.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Without this mark, endTransaction rolls the update back.
                room_dsl.setTransactionSuccessful();
            } finally {
                room_dsl.endTransaction();
            }
        } finally {
            // The statement goes back to the pool whether or not the update or the transaction
            // throws.
            pool.release(statement);
        }
        return Unit.INSTANCE;
    }
}
