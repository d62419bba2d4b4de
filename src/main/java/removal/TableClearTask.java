/*
 * Runs on a worker thread and deletes every row of one table inside a transaction, then hands the
 * table's deleted event to a Handler so EventBus subscribers receive it on that handler's thread.
 * The kind chooses both the cast applied to the repository and the table. A repository of a
 * different type than the kind expects fails with a ClassCastException on the worker thread.
 */
package removal;

import android.os.Handler;

import dao.CategoryDao;
import dao.TagDao;

import data.BookmarkRepositoryWrapper;

import database.RoomDatabase;

import events.EventRepository;

import menu.MainMenuRepository;

import messages.CategoriesDeletedEvent;
import messages.EventsDeletedEvent;
import messages.HeadlinesDeletedEvent;
import messages.MainMenuItemsDeletedEvent;
import messages.PublishersDeletedEvent;
import messages.SourcesDeletedEvent;
import messages.WeatherDeletedEvent;

import org.greenrobot.eventbus.EventBus;

import publishers.PublisherStore;

import repository.BookmarkRepository;
import repository.ListRepository;

/**
 * Clears the table of a repository on the calling (background) thread, then posts that table's
 * deleted event on the handler's (main) thread. Kind 19: the main-menu items, 20 the publishers,
 * 21 the local sources, 22 the weather or the categories (whichever DAO the list repository holds),
 * 23 the headlines, any other the events.
 */
public final class TableClearTask implements Runnable {
    public final Object repository;
    public final int kind;
    public final Handler handler;

    public TableClearTask(Object repository, int kind, Handler handler) {
        this.repository = repository;
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19:
                clear(((EventRepository) repository).dao.database, "main_menu_item_table", new MainMenuItemsDeletedEvent());
                return;
            case 20:
                clear(((PublisherStore) repository).dao.database, "publisher_table", new PublishersDeletedEvent());
                return;
            case 21:
                clear(((MainMenuRepository) repository).dao.database, "source_table", new SourcesDeletedEvent());
                return;
            // Kind 22 serves more than one table, as ListRepository.deleteAll always passes 22, so
            // the DAO's runtime type picks the table: a TagDao means weather_table, and anything
            // else is cast to CategoryDao.
            case 22:
                Object dao = ((ListRepository) repository).dao;
                if (dao instanceof TagDao) {
                    clear(((TagDao) dao).database, "weather_table", new WeatherDeletedEvent());
                } else {
                    clear(((CategoryDao) dao).database, "category_table", new CategoriesDeletedEvent());
                }
                return;
            case 23:
                clear(((BookmarkRepositoryWrapper) repository).dao.database, "headlines_table", new HeadlinesDeletedEvent());
                return;
            // Reached by any kind not listed above, including 24 from DeleteViewModel.
            default:
                clear(((BookmarkRepository) repository).dao.database, "events_table", new EventsDeletedEvent());
        }
    }

    private void clear(RoomDatabase database, String table, Object deletedEvent) {
        database.beginTransaction();
        try {
            // A null where clause with null arguments deletes all rows of the table.
            database.getOpenHelper().getWritableDatabase().delete(table, null, null);
            database.setTransactionSuccessful();
        } finally {
            // Commits only if setTransactionSuccessful ran; if delete throws, the transaction
            // rolls back and the exception leaves run before the event is posted.
            database.endTransaction();
        }
        handler.post(() -> EventBus.getDefault().post(deletedEvent));
    }
}
