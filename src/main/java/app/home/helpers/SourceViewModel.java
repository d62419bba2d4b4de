/*
 * View model that builds seven repositories, each wrapping one DAO taken from a single shared
 * database. It can check synchronously whether the source table holds any rows. Saving a menu item
 * is handed off to a coroutine in its view-model scope. The update calls in this package reach
 * through its sourceRepo and articleRepo to the underlying DAOs, so those fields must be set once
 * construction ends.
 */
package app.home.helpers;

import android.database.Cursor;

import androidx.lifecycle.ViewModel;

import com.valtedor.news.data_layer.repository.AppRoomDatabase;

import app.core.AppUtils;

import dao.BookmarkDao;
import dao.CategoryDao;
import dao.ArticleDao;
import dao.SourceDao;
import dao.TagDao;

import data.BookmarkRepositoryWrapper;

import database.MenuNameResolver;

import events.EventRepository;

import menu.MainMenuRepository;

import model.MainMenuItem;
import model.SourceEntity;

import publishers.PublisherStore;

import dbutil.CursorQueryUtil;

import repository.BookmarkRepository;
import repository.ListRepository;

import database.RoomDatabase;
import sql.SqlQuery;

import java.util.ArrayList;

public final class SourceViewModel extends ViewModel {
    public ServerErrorPopupListener serverErrorPopupListener;
    public final int retryLimit = 3;
    public final ArrayList items = new ArrayList<>();
    public final MainErrorCallbacks errorCallbacks = new MainErrorCallbacks(this);
    public final NonAdSenseSourcesSaver nonAdSenseSourcesSaver = new NonAdSenseSourcesSaver();
    public final ListRepository feedRepo;
    public final MainMenuRepository sourceRepo;
    public final BookmarkRepositoryWrapper categoryRepo;
    public final EventRepository articleRepo;
    public final BookmarkRepository bookmarkRepo;
    public final ListRepository tagRepo;
    public final PublisherStore settingsRepo;

    public SourceViewModel() {
        // Every DAO comes from the database returned by this resolver, so all the repositories
        // share it.
        MenuNameResolver resolver = AppRoomDatabase.fallbackMigration;
        // The scope is looked up before each DAO; its value is not used here.
        AppUtils.viewModelScope(this);
        CategoryDao feedDao = resolver.getDatabase().mainMenuItemDao();
        AppUtils.viewModelScope(this);
        SourceDao sourceDao = resolver.getDatabase().weatherDao();
        AppUtils.viewModelScope(this);
        dao.BookmarkRepository categoryDao = resolver.getDatabase().categoryDao();
        AppUtils.viewModelScope(this);
        ArticleDao articleDao = resolver.getDatabase().headlinesDao();
        AppUtils.viewModelScope(this);
        BookmarkDao bookmarkDao = resolver.getDatabase().sourceDao();
        AppUtils.viewModelScope(this);
        TagDao tagDao = resolver.getDatabase().publisherDao();
        AppUtils.viewModelScope(this);
        dao.PublisherRepository publisherDao = resolver.getDatabase().eventsDao();
        // feedRepo and tagRepo are both ListRepository instances, but each wraps a different DAO.
        this.feedRepo = new ListRepository(feedDao);
        this.sourceRepo = new MainMenuRepository(sourceDao);
        this.categoryRepo = new BookmarkRepositoryWrapper(categoryDao);
        this.articleRepo = new EventRepository(articleDao);
        this.bookmarkRepo = new BookmarkRepository(bookmarkDao);
        this.tagRepo = new ListRepository(tagDao);
        this.settingsRepo = new PublisherStore(publisherDao);
    }

    public final boolean isSourcesEmpty() {
        // The update calls cast this same dao field, so it must stay the SourceDao passed to
        // MainMenuRepository in the constructor.
        SourceDao source_repo = (SourceDao) this.sourceRepo.dao;
        // Zero bind arguments; the query reads the whole table.
        SqlQuery query = SqlQuery.acquire("SELECT * from source_table", 0);
        ((RoomDatabase) source_repo.database).assertNotSuspendingTransaction();
        // The read happens on the calling thread.
        Cursor cursor = CursorQueryUtil.query((RoomDatabase) source_repo.database, query);
        ArrayList list;
        try {
            // An absent column throws here, before any row is read, and the finally block still
            // cleans up.
            int idIndex = AppUtils.getColumnIndexOrThrow(cursor, "local_source_id");
            int nameIndex = AppUtils.getColumnIndexOrThrow(cursor, "name");
            int linkIndex = AppUtils.getColumnIndexOrThrow(cursor, "link");
            int hasFeedsIndex = AppUtils.getColumnIndexOrThrow(cursor, "hasFeeds");
            int featuredIndex = AppUtils.getColumnIndexOrThrow(cursor, "featured");
            // Sized from the row count. An empty table leaves the list empty, so the method
            // returns true.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                SourceEntity source = new SourceEntity();
                source.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                source.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                source.setLink(cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex));
                // Integer columns become booleans, and any nonzero value reads as true.
                source.setHasFeeds(cursor.getInt(hasFeedsIndex) != 0);
                source.setFeatured(cursor.getInt(featuredIndex) != 0);
                list.add(source);
            }
        } finally {
            // The cursor and the query are both released even if mapping a row throws.
            cursor.close();
            query.release();
        }
        return list.isEmpty();
    }

    public final void saveSource(MainMenuItem source) {
        // Returns at once while the save runs later in the view-model scope, so callers cannot
        // tell when it finishes.
        AppUtils.launch(AppUtils.viewModelScope(this), new AddSourceAction(this, source, null));
    }
}
