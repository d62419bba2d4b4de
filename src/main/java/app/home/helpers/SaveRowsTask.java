/*
 * A coroutine body that writes a list of rows through an insert adapter inside one database
 * transaction. The subclasses only choose the DAO, the database and the kind. create copies the
 * four fields into a fresh task for each launch, and invoke runs that copy at once.
 */
package app.home.helpers;

import adapter.EntityInsertAdapter;

import database.RoomDatabase;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine that inserts rows into the table of the insert adapter's kind, in one transaction; a
 * row whose key is stored replaces it. No rows (null) writes nothing.
 */
public class SaveRowsTask extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Object dao;
    public final RoomDatabase database;
    public final int kind;
    public final List rows;

    /**
     * Arity 2 matches the Function2 it implements, whose arguments are the coroutine scope and the
     * continuation.
     */
    public SaveRowsTask(Object dao, RoomDatabase database, int kind, List rows, Continuation completion) {
        super(2, completion);
        this.dao = dao;
        this.database = database;
        this.kind = kind;
        this.rows = rows;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SaveRowsTask(this.dao, this.database, this.kind, this.rows, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveRowsTask) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.rows == null) {
            return Unit.INSTANCE;
        }
        // This throws if called inside a suspending transaction, because blocking begin and end
        // calls must not run there. endTransaction runs in finally and rolls back unless
        // setTransactionSuccessful was reached, so a failed insert writes no rows.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            new EntityInsertAdapter(this.dao, this.database, this.kind).insert(this.rows);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
