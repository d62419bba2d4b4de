/*
 * Deletes rows for one source id through the source DAO held by the view model's source
 * repository, packaged as a coroutine body. invoke builds a copy bound to the given continuation
 * through create and runs its invokeSuspend, which takes the DAO's pooled delete statement, binds
 * the id and executes it in a transaction. SyncSourcesTask launches it, next to
 * DeleteSourceAndCategoriesTask, for each saved source the server no longer lists.
 */
package app.home.helpers;

import data.SqlStatementPool;

import dao.SourceDao;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import sqlite.SqliteStatement;

public final class DeleteSourceTask extends SuspendLambda implements Function2<Object, Object, Object> {
  public final SourceViewModel viewModel;
  public final String sourceId;

  public DeleteSourceTask(SourceViewModel sourceViewModel, String sourceId, Continuation completion) {
    super(2, completion);
    this.viewModel = sourceViewModel;
    this.sourceId = sourceId;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new DeleteSourceTask(this.viewModel, this.sourceId, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    DeleteSourceTask task = (DeleteSourceTask) create(p1, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    task.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // result is Unit when called from invoke, so this passes; a failed Result would be rethrown
    // here.
    ResultKt.throwOnFailure(result);
    SourceDao sourceDao = (SourceDao) this.viewModel.sourceRepo.dao;
    sourceDao.database.assertNotSuspendingTransaction();
    SqlStatementPool deleteStatement = sourceDao.deleteStatement;
    SqliteStatement statement = deleteStatement.acquire();
    statement.bindString(this.sourceId, 1);
    // Runs the bound delete statement inside a database transaction
    try {
      sourceDao.database.beginTransaction();
      try {
        statement.executeUpdateDelete();
        // Skipped when executeUpdateDelete throws, so endTransaction then closes the transaction
        // without marking it successful.
        sourceDao.database.setTransactionSuccessful();
      } finally {
        sourceDao.database.endTransaction();
      }
    } finally {
      // The statement goes back to the same pool it came from, even when the transaction throws.
      deleteStatement.release(statement);
    }
    return Unit.INSTANCE;
  }
}
