package data;

import android.os.Handler;
import android.os.Looper;

import dao.BookmarkRepository;

import removal.TableClearTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The headlines table's DAO, for the tasks that prune or bookmark headlines.
 */
public final class BookmarkRepositoryWrapper {
    public final BookmarkRepository dao;

    public BookmarkRepositoryWrapper(BookmarkRepository dao) {
        this.dao = dao;
    }

    /**
     * Clears the table on a background thread; its deleted event follows on the main thread.
     */
    public void deleteAll() {
        // Each call gets its own single-thread executor. shutdown lets the queued task finish,
        // then the thread ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // A handler on the main looper, so the deleted event is posted to the main thread.
        executor.execute(new TableClearTask(this, 23, new Handler(Looper.getMainLooper())));
        executor.shutdown();
    }
}
