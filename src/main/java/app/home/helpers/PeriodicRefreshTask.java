/*
 * Self-rescheduling refresh loop with two modes picked by type. Type 0 works out a cutoff time
 * from the content_age preference and, once the database has headlines, runs ContentAgeTask on a
 * one-off background thread, then reposts itself on initHandler. Any other type re-requests the
 * NonAdSense source list when its stored timestamp is old enough, then reposts itself on
 * delayHandler. Both modes wait refreshIntervalMillis between runs.
 */
package app.home.helpers;

import android.os.Handler;
import android.os.Looper;

import com.valtedor.news.view_layer.home.activities.MainActivity;

import data.BookmarkRepositoryWrapper;

import prefs.ContentAgeTask;
import prefs.PreferenceUtil;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.AppUtils;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class PeriodicRefreshTask implements Runnable {
  public final int type;
  public final MainActivity activity;

  public PeriodicRefreshTask(MainActivity mainActivity, int i) {
    this.type = i;
    this.activity = mainActivity;
  }

  @Override
  public final void run() {
    int i = this.type;
    final MainActivity mainActivity = this.activity;
    switch (i) {
      case 0:
        SourceViewModel sourceViewModel = mainActivity.viewModel;
        if (sourceViewModel == null) {
          sourceViewModel = null;
        }
        sourceViewModel.getClass();
        // The default age is 3,600,000 ms times 72, which is 72 hours or 259,200,000 ms and well
        // inside int range; with now at 300,000,000 the cutoff is 40,800,000.
        long cutoffMillis = System.currentTimeMillis() - PreferenceUtil.preferences.getLong("content_age", 3600000 * 72);
        BookmarkRepositoryWrapper categoryRepo = sourceViewModel.categoryRepo;
        if (PreferenceUtil.preferences.getBoolean("database_has_headlines", false)) {
          // A new single-thread executor is made on each run and shut down right after execute,
          // which lets the queued ContentAgeTask finish and then frees the thread.
          Executor executor = Executors.newSingleThreadExecutor();
          Handler mainHandler = new Handler(Looper.getMainLooper());
          executor.execute(new ContentAgeTask(categoryRepo, cutoffMillis, mainHandler));
          ((ExecutorService) executor).shutdown();
        }
        Handler handler = mainActivity.initHandler;
        if (handler == null) {
          handler = null;
        }
        // Posting this same object again keeps the loop running every refreshIntervalMillis.
        handler.postDelayed(this, mainActivity.refreshIntervalMillis);
        return;
      default:
        // The timestamp is written by SaveNonAdSenseSourcesTask and SyncSourcesTask; with no
        // stored value the default 0 makes the difference the whole current time, so the first
        // check refreshes unless reviewIntervalMillis exceeds that.
        if (System.currentTimeMillis() - PreferenceUtil.preferences.getLong("non_adsense_local_sources_updated", 0L) >= mainActivity.reviewIntervalMillis) {
          AppUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new NonAdSenseSourcesRefreshTask(mainActivity, null));
        }
        Handler handler2 = mainActivity.delayHandler;
        if (handler2 == null) {
          handler2 = null;
        }
        handler2.postDelayed(this, mainActivity.refreshIntervalMillis);
        return;
    }
  }
}
