/*
 * Passes a whole list of local sources to SaveRowsTask with kind 1, which in EntityInsertAdapter
 * is the source_table insert that replaces rows with an existing key.
 */
package app.home.helpers;

import java.util.List;

import model.SourceEntity;

import kotlin.coroutines.Continuation;

/**
 * Saves the local sources of a first fetch.
 */
public final class SaveLocalSourcesTask extends SaveRowsTask {
    public SaveLocalSourcesTask(SourceViewModel viewModel, List<SourceEntity> sources, Continuation completion) {
        super(viewModel.sourceRepo.dao, viewModel.sourceRepo.dao.database, 1, sources, completion);
    }
}
