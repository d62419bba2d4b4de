package app.home.helpers;

import r1.y_2;

import dao.SourceDao;
import vb.x_2;

/**
 * Coroutine that deletes one saved source by id from the source table.
 */
public final class DeleteSourceTask extends jb.g_2 implements nb.p_2 {
  public final SourceViewModel viewModel;
  public final String sourceId;

  public DeleteSourceTask(SourceViewModel sourceViewModel, String sourceId, hb.e_2 completion) {
    super(2, completion);
    this.viewModel = sourceViewModel;
    this.sourceId = sourceId;
  }

  @Override
  public final hb.e_2 create(Object value, hb.e_2 completion) {
    return new DeleteSourceTask(this.viewModel, this.sourceId, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    DeleteSourceTask task = (DeleteSourceTask) create((x_2) p1, (hb.e_2) p2);
    db.k_2 unit = db.k_2.a;
    task.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    na.a_2.y(result);
    SourceDao sourceDao = (SourceDao) this.viewModel.sourceRepo.dao;
    ((y_2) sourceDao.database).b();
    k.d_2 deleteStatement = (k.d_2) sourceDao.deleteStatement;
    v1.h_2 statement = deleteStatement.c();
    // Binds the source id to the first statement parameter.
    statement.M(this.sourceId, 1);
    // Runs the bound delete statement inside a database transaction
    try {
      ((y_2) sourceDao.database).c();
      try {
        // The change is marked successful only if execution returns without throwing; otherwise
        // the end call rolls it back.
        statement.q();
        ((y_2) sourceDao.database).l();
      } finally {
        ((y_2) sourceDao.database).j();
      }
    } finally {
      // Always returns the statement to its shared holder, even when the delete fails.
      deleteStatement.p(statement);
    }
    return db.k_2.a;
  }
}
