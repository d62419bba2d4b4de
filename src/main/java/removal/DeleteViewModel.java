/*
 * Builds one repository per table around DAOs of the app's Room database and exposes a callback
 * for the backend's user-delete request. Failures are forwarded to actionListener; success starts
 * the first table clear on a fresh background thread.
 */
package removal;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;

import com.valtedor.news.data_layer.api.UserDeleteListener;
import com.valtedor.news.data_layer.repository.AppRoomDatabase;

import data.BookmarkRepositoryWrapper;

import events.EventRepository;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import menu.MainMenuRepository;

import publishers.PublisherStore;

import repository.BookmarkRepository;
import repository.ListRepository;

/**
 * The repositories of the user's stored data, for the delete screen. Once the backend has deleted
 * the user, the tables are cleared one after the other, each clearing posting its deleted event,
 * whose handler clears the next: events, main-menu items, sources, weather, publishers,
 * categories, headlines.
 */
public final class DeleteViewModel extends ViewModel {
    /**
     * Must be set by the screen before the delete request is sent, since both failure callbacks
     * dereference it without a null check.
     */
    public DeleteActionListener actionListener;
    public final BookmarkRepository eventsRepository;
    public final EventRepository eventRepository;
    public final MainMenuRepository mainMenuRepository;
    public final ListRepository sourceRepository;
    public final PublisherStore weatherRepository;
    public final ListRepository publisherRepository;
    public final BookmarkRepositoryWrapper categoryRepository;

    public final UserDeleteListener deleteCallback = new UserDeleteListener() {
        @Override
        public void onConnectionError() {
            actionListener.onConnectionError();
        }

        @Override
        public void onUserDeleteFailed() {
            actionListener.onUserDeleteFailed();
        }

        @Override
        public void onUserDeleteSuccess() {
            // A new single-thread executor is made for each success; calling shutdown right after
            // execute still lets the queued task run, and the thread ends once it finishes.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            // Kind 24 matches no case in TableClearTask, so it takes the default branch and clears
            // events_table; the main-looper handler makes the deleted event arrive on the main
            // thread.
            executor.execute(new TableClearTask(eventsRepository, 24, new Handler(Looper.getMainLooper())));
            executor.shutdown();
        }
    };

    public DeleteViewModel() {
        // Every repository below wraps a DAO taken from this database object, and the clearing
        // tasks reach the database through each DAO's database field.
        AppRoomDatabase database = AppRoomDatabase.fallbackMigration.getDatabase();
        this.eventsRepository = new BookmarkRepository(database.sourceDao());
        this.eventRepository = new EventRepository(database.headlinesDao());
        this.mainMenuRepository = new MainMenuRepository(database.weatherDao());
        this.sourceRepository = new ListRepository(database.publisherDao());
        this.weatherRepository = new PublisherStore(database.eventsDao());
        this.publisherRepository = new ListRepository(database.mainMenuItemDao());
        this.categoryRepository = new BookmarkRepositoryWrapper(database.categoryDao());
    }
}
