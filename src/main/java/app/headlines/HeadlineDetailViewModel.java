/*
 * View model holding the bookmark and publisher data access for the detail screen, each obtained
 * from the database behind AppRoomDatabase.fallbackMigration and wrapped once at construction.
 */
package app.headlines;

import androidx.lifecycle.ViewModel;

import com.valtedor.news.data_layer.repository.AppRoomDatabase;

import app.core.AppUtils;

import dao.BookmarkRepository;
import dao.PublisherRepository;

import database.MenuNameResolver;

import publishers.PublisherStore;

import data.BookmarkRepositoryWrapper;

public final class HeadlineDetailViewModel extends ViewModel {
    public final BookmarkRepositoryWrapper bookmarkRepository;
    public final PublisherStore publisherRepository;

    public HeadlineDetailViewModel() {
        MenuNameResolver menuNameResolver = AppRoomDatabase.fallbackMigration;
        AppUtils.viewModelScope(this);
        // categoryDao supplies the bookmark DAO and eventsDao the publisher DAO; the fragment and
        // PublisherLoader reach each through its wrapper's dao field.
        BookmarkRepository bookmarkDao = menuNameResolver.getDatabase().categoryDao();
        this.bookmarkRepository = new BookmarkRepositoryWrapper(bookmarkDao);
        AppUtils.viewModelScope(this);
        PublisherRepository publisherDao = menuNameResolver.getDatabase().eventsDao();
        this.publisherRepository = new PublisherStore(publisherDao);
    }
}
