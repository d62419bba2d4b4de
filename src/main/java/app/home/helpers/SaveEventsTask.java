/*
 * Passes the events list to SaveRowsTask with kind 4, the events_table insert in
 * EntityInsertAdapter, through bookmarkRepo's DAO and database.
 */
package app.home.helpers;

import java.util.List;

import model.Event;

import kotlin.coroutines.Continuation;

/**
 * Saves the events links.
 */
public final class SaveEventsTask extends SaveRowsTask {
    public SaveEventsTask(SourceViewModel viewModel, List<Event> events, Continuation completion) {
        super(viewModel.bookmarkRepo.dao, viewModel.bookmarkRepo.dao.database, 4, events, completion);
    }
}
