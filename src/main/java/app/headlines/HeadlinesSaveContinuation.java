/*
 * Coroutine body, built as a Kotlin SuspendLambda, that writes a list of headlines through the
 * kind-3 insert adapter inside one Room transaction. invoke creates a fresh instance bound to the
 * given completion and runs invokeSuspend at once. The body never suspends and returns Unit after
 * the write.
 */
package app.headlines;

import adapter.EntityInsertAdapter;

import dao.BookmarkRepository;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that stores the headlines fetched from the backend in one transaction; headlines
 * already stored keep their bookmark.
 */
public final class HeadlinesSaveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HeadlinesViewModel viewModel;
    public final List headlines;

    public HeadlinesSaveContinuation(HeadlinesViewModel viewModel, List headlines, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.headlines = headlines;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HeadlinesSaveContinuation(this.viewModel, this.headlines, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HeadlinesSaveContinuation) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows a failure delivered as the resume value before any database work.
        ResultKt.throwOnFailure(value);
        BookmarkRepository dao = this.viewModel.headlinesRepository.dao;
        // Throws if a suspending transaction is already open, before the blocking one begins.
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            // Kind 3 uses INSERT OR IGNORE, so a stored headline keeps its row and bookmark and
            // only new ids are added.
            new EntityInsertAdapter(dao, dao.database, 3).insert(this.headlines);
            dao.database.setTransactionSuccessful();
        } finally {
            // Commits only if setTransactionSuccessful ran; an exception from insert rolls back
            // every headline.
            dao.database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
