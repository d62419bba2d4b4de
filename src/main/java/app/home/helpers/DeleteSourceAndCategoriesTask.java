package app.home.helpers;

import r1.y_2;

import dao.CategoryDao;
import vb.x_2;

/**
 * Coroutine that deletes, by source id, rows from the category table, so a removed source leaves
 * no categories behind.
 */
public final class DeleteSourceAndCategoriesTask extends jb.g_2 implements nb.p_2 {
  public final SourceViewModel viewModel;
  public final String sourceId;

  public DeleteSourceAndCategoriesTask(SourceViewModel sourceViewModel, String sourceId, hb.e_2 completion) {
    super(2, completion);
    this.viewModel = sourceViewModel;
    this.sourceId = sourceId;
  }

  @Override
  public final hb.e_2 create(Object value, hb.e_2 completion) {
    return new DeleteSourceAndCategoriesTask(this.viewModel, this.sourceId, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    DeleteSourceAndCategoriesTask task = (DeleteSourceAndCategoriesTask) create((x_2) p1, (hb.e_2) p2);
    db.k_2 unit = db.k_2.a;
    task.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    na.a_2.y(result);
    CategoryDao categoryDao = (CategoryDao) this.viewModel.feedRepo.dao;
    ((y_2) categoryDao.database).b();
    v1.h_2 statement = ((k.d_2) categoryDao.deleteStatement).c();
    // The source id fills the first parameter of the shared category delete statement.
    statement.M(this.sourceId, 1);
    // Runs the bound delete statement inside a database transaction
    try {
      ((y_2) categoryDao.database).c();
      try {
        // The success mark follows execution, so a failed delete leaves the transaction
        // uncommitted.
        statement.q();
        ((y_2) categoryDao.database).l();
      } finally {
        ((y_2) categoryDao.database).j();
      }
    } finally {
      ((k.d_2) categoryDao.deleteStatement).p(statement);
    }
    return db.k_2.a;
  }
}
