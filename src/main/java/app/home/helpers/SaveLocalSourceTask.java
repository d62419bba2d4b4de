/*
 * Wraps one local source in a one-element list and passes it to SaveRowsTask with kind 1, the
 * source_table kind in EntityInsertAdapter, through sourceRepo's DAO.
 */
package app.home.helpers;

import java.util.Collections;

import model.SourceEntity;

import kotlin.coroutines.Continuation;

/**
 * Saves one new local source.
 */
public final class SaveLocalSourceTask extends SaveRowsTask {
    public SaveLocalSourceTask(SourceViewModel viewModel, SourceEntity source, Continuation completion) {
        super(viewModel.sourceRepo.dao, viewModel.sourceRepo.dao.database, 1, Collections.singletonList(source), completion);
    }
}
