/*
 * Saves a list of publishers through the settings repository's DAO and that DAO's database, as
 * insert kind 5, in one transaction.
 */
package app.home.helpers;

import java.util.List;

import model.Publisher;

import kotlin.coroutines.Continuation;

/**
 * Saves the publishers.
 */
public final class SavePublishersTask extends SaveRowsTask {
    public SavePublishersTask(SourceViewModel viewModel, List<Publisher> publishers, Continuation completion) {
        super(viewModel.settingsRepo.dao, viewModel.settingsRepo.dao.database, 5, publishers, completion);
    }
}
