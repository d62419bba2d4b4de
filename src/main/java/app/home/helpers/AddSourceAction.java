/*
 * Wraps one main-menu item in a one-element list and hands it to SaveRowsTask with kind 0, the
 * main_menu_item_table kind in EntityInsertAdapter, using articleRepo's DAO and database.
 */
package app.home.helpers;

import java.util.Collections;

import model.MainMenuItem;

import kotlin.coroutines.Continuation;

/**
 * Saves one main-menu item.
 */
public final class AddSourceAction extends SaveRowsTask {
    public AddSourceAction(SourceViewModel viewModel, MainMenuItem item, Continuation completion) {
        super(viewModel.articleRepo.dao, viewModel.articleRepo.dao.database, 0, Collections.singletonList(item), completion);
    }
}
