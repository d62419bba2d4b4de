/*
 * Hands a source's categories to SaveRowsTask with kind 2, which in EntityInsertAdapter is the
 * category_table insert that replaces rows with an existing key; uses feedRepo's DAO cast to
 * CategoryDao.
 */
package app.home.helpers;

import dao.CategoryDao;

import java.util.List;

import model.Category;

import kotlin.coroutines.Continuation;

/**
 * Saves a source's categories.
 */
public final class SaveCategoriesTask extends SaveRowsTask {
    public SaveCategoriesTask(SourceViewModel viewModel, List<Category> categories, Continuation completion) {
        super(((CategoryDao) viewModel.feedRepo.dao), ((CategoryDao) viewModel.feedRepo.dao).database, 2, categories, completion);
    }
}
