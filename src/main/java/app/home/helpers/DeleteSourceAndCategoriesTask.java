/*
 * Deletes rows for one source id through the category DAO held by the view model's feed
 * repository, as a coroutine body. create copies the view model and id onto a new continuation,
 * invoke runs that copy at once, and invokeSuspend does the whole delete without suspending. The
 * pooled statement is bound with the id, run inside a transaction and handed back to its pool once
 * acquired.
 */
package app.home.helpers;


import dao.CategoryDao;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import sqlite.SqliteStatement;

public final class DeleteSourceAndCategoriesTask extends SuspendLambda implements Function2<Object, Object, Object> {
  public final SourceViewModel viewModel;
  public final String sourceId;

  public DeleteSourceAndCategoriesTask(SourceViewModel sourceViewModel, String sourceId, Continuation completion) {
    super(2, completion);
    this.viewModel = sourceViewModel;
    this.sourceId = sourceId;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new DeleteSourceAndCategoriesTask(this.viewModel, this.sourceId, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Any result of invokeSuspend is dropped and Unit is returned; the body never suspends, so the
    // delete has finished or thrown by the time invoke returns.
    DeleteSourceAndCategoriesTask task = (DeleteSourceAndCategoriesTask) create(p1, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    task.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    CategoryDao categoryDao = (CategoryDao) this.viewModel.feedRepo.dao;
    categoryDao.database.assertNotSuspendingTransaction();
    SqliteStatement statement = categoryDao.deleteStatement.acquire();
    // The id fills the statement's first parameter before the transaction starts.
    statement.bindString(this.sourceId, 1);
    // Runs the bound delete statement inside a database transaction
    try {
      categoryDao.database.beginTransaction();
      try {
        statement.executeUpdateDelete();
        // Reached only after the delete returns; if executeUpdateDelete throws, endTransaction
        // closes the transaction without it being marked successful.
        categoryDao.database.setTransactionSuccessful();
      } finally {
        categoryDao.database.endTransaction();
      }
    } finally {
      // Releasing in the outer finally puts the statement back in the pool whether the transaction
      // succeeded or threw.
      categoryDao.deleteStatement.release(statement);
    }
    return Unit.INSTANCE;
  }
}
