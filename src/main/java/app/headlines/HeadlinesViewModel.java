package app.headlines;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valtedor.news.data_layer.repository.AppRoomDatabase;

import dao.CategoryDao;

import data.BookmarkRepositoryWrapper;

import database.CategoryQueryCallable;

import java.util.List;

import repository.ListRepository;

import sql.SqlQuery;

/**
 * The headlines list's view model: the category and headlines tables of the shared database, and
 * the listener that takes the backend's answer to the list's fetches to fetchCallback.
 */
public final class HeadlinesViewModel extends ViewModel {
    public final ListRepository categoryRepository;
    public final BookmarkRepositoryWrapper headlinesRepository;
    public final HeadlinesFetchListener fetchListener = new HeadlinesFetchListener(this);
    public HeadlinesErrorHandler fetchCallback;

    public HeadlinesViewModel() {
        AppRoomDatabase database = AppRoomDatabase.fallbackMigration.getDatabase();
        this.categoryRepository = new ListRepository(database.mainMenuItemDao());
        this.headlinesRepository = new BookmarkRepositoryWrapper(database.categoryDao());
    }

    /**
     * The source ids of the categories of a country (or "inter") and content type that feed its
     * list, kept up to date with the category table.
     */
    public LiveData<List<String>> getSourceIds(String countryId, String contentType) {
        CategoryDao categoryDao = (CategoryDao) this.categoryRepository.dao;
        // Only categories featured internationally feed the list; the 2 is the number of
        // placeholders, bound below at 1 and 2.
        SqlQuery query = SqlQuery.acquire("SELECT sourceId from category_table WHERE countryId=? AND contentType=? AND featuredInternational=1", 2);
        // Here the value comes first and the index second.
        query.bindString(countryId, 1);
        query.bindString(contentType, 2);
        // The LiveData reruns the query whenever category_table changes, so new categories show
        // without a refresh.
        return categoryDao.database.invalidationTracker.createLiveData(new String[]{"category_table"}, new CategoryQueryCallable(categoryDao, query, 1));
    }
}
