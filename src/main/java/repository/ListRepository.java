package repository;

import android.os.Handler;
import android.os.Looper;

import removal.TableClearTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A table's DAO, for the tasks that write it.
 */
public final class ListRepository {
    public final Object dao;

    public ListRepository(Object dao) {
        this.dao = dao;
    }

    /**
     * Clears the table on a background thread; its deleted event follows on the main thread.
     */
    public void deleteAll() {
        // A new single thread on each call; shutdown still lets the queued clear run to its end.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Kind 22 clears weather or categories, depending on the DAO type.
        executor.execute(new TableClearTask(this, 22, new Handler(Looper.getMainLooper())));
        executor.shutdown();
    }
}
