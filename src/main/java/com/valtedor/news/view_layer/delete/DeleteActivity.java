/*
 * Runs the user-data deletion screen. onCreate loads the layout, gets the DeleteViewModel and
 * shows the progress view. onStart subscribes to the EventBus and starts the remote user deletion
 * through the view model's callback. Each delivered "deleted" event then clears one local store,
 * either through a repository's deleteAll or through a TableClearTask on its own single-thread
 * executor. The headlines event also wipes preferences and Glide's memory cache, hides the
 * progress view and shows the confirmation dialog. Handlers are subscribed only between onStart
 * and onStop, so events posted while the screen is stopped do not reach them.
 */
package com.valtedor.news.view_layer.delete;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import analytics.AnalyticsNames;

import app.news.BaseActivity;
import app.newsmenu.ThemeUtils;

import application.AppContext;

import com.google.android.gms.internal.ads.co0;
import com.valtedor.news.data_layer.api.NewsApiRepository;

import app.core.AppUtils;

import kotlinx.coroutines.Dispatchers;

import events.EventRepository;

import dialog.AlertDialogParams;
import ui.AppDialog;
import removal.TableClearTask;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import menu.MainMenuRepository;

import messages.CategoriesDeletedEvent;
import messages.EventsDeletedEvent;
import messages.HeadlinesDeletedEvent;
import messages.MainMenuItemsDeletedEvent;
import prefs.PreferenceUtil;
import messages.PublishersDeletedEvent;
import messages.SourcesDeletedEvent;
import messages.WeatherDeletedEvent;

import nl.sentongo.burundi_newspapers.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.lifecycle.ViewModelProvider;

import removal.DeleteActionListener;
import removal.DeleteConfirmListener;
import app.settings.ResetCallback;
import removal.DeleteViewModel;

import kotlinx.coroutines.CoroutineScopeKt;

import publishers.PublisherStore;

public final class DeleteActivity extends BaseActivity {

    /**
     * Passed to DeleteConfirmListener when the confirmation dialog's dismiss listener is built.
     */
    public static final int DEFAULT_INDEX = 0;
    // Progress view shown while the deletion runs.
    public LinearLayout progressBar;
    // View model holding the repositories whose data is deleted.
    public DeleteViewModel viewModel;
    // Listener handed to the view model before the deletion starts.
    public final DeleteActionListener deleteListener = new DeleteActionListener(this);

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete);
        // Reset appbar.
        resetActionBar();
        progressBar = findViewById(R.id.sa_progressBar_delete);
        // Access viewmodel.
        final ViewModelProvider repository = new ViewModelProvider(this);
        // The provider is scoped to this activity, so a recreated instance gets the same view
        // model and sees its actionListener already set.
        viewModel =  repository.get(DeleteViewModel.class);
        // Make progress bar visible to user.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, because EventBus rejects registering a subscriber
        // that is already registered.
        EventBus.getDefault().register(this);
        // Hand the listener to the view model and start the user deletion, once per view model: a
        // later start of this screen, or of a new one after rotation, only takes the result.
        final boolean started = viewModel.actionListener != null;
        // This is assigned on every start, even when the deletion is already running, so the view
        // model reports to the current activity rather than to an earlier one.
        viewModel.actionListener = deleteListener;
        if (!started) {
            NewsApiRepository.INSTANCE.userDelete(viewModel.deleteCallback);
        }
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public final void onMainMenuItemsDeleted(final MainMenuItemsDeletedEvent event) {
        final MainMenuRepository mainMenuRepository = viewModel.mainMenuRepository;
        // A new single-thread executor is created on every event and shut down once its task is
        // handed over.
        final Executor executor = Executors.newSingleThreadExecutor();
        // The task gets a Handler bound to the main thread's looper, while its own work runs on
        // the executor thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // The shutdown that follows still lets this queued task run, and then lets the executor's
        // thread end.
        executor.execute(new TableClearTask(mainMenuRepository, 21, handler));
        ((ExecutorService) executor).shutdown();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public final void onCategoriesDeleted(final CategoriesDeletedEvent event) {
        // POSTING mode runs this on whichever thread posted the event, so deleteAll is called on
        // that thread.
        viewModel.categoryRepository.deleteAll();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public final void onSourcesDeleted(final SourcesDeletedEvent event) {
        viewModel.sourceRepository.deleteAll();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public final void onPublishersDeleted(final PublishersDeletedEvent event) {
        viewModel.publisherRepository.deleteAll();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public final void onHeadlinesDeleted(final HeadlinesDeletedEvent event) {
        // This is started on the IO dispatcher and is not awaited, so the steps below do not wait
        // for it.
        AppUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new ResetCallback(2, null));
        // Clear the stored preferences.
        final SharedPreferences sharedPreferences = PreferenceUtil.preferences;
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        // commit writes synchronously and returns only after the write, so preferences are empty
        // before the dialog appears.
        editor.commit();
        final Context context = AppContext.get();
        // Glide's clearMemory and the view change below must run on the main thread, so this event
        // has to be posted from it.
        com.bumptech.glide.Glide.get(context).clearMemory();
        // Remove progress bar.
        progressBar.setVisibility(View.GONE);
        // Tell the user that their data has been deleted.
        final co0 builder = new co0(this, ThemeUtils.dialogTheme());
        final AlertDialogParams params = (AlertDialogParams) builder.z;
        params.title = params.context.getText(R.string.settings_maintenance_delete_data_confirm);
        builder.setMessage(getString(R.string.settings_maintenance_delete_data_confirmed));
        // Dismissing the dialog in any way runs DeleteConfirmListener with DEFAULT_INDEX.
        builder.setOnDismissListener(new DeleteConfirmListener(this, DEFAULT_INDEX));
        final AppDialog dialog = builder.create();
        final Window dialogWindow = dialog.getWindow();
        // getWindow can return null, so the transparent background is applied only when a window
        // exists.
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        // This is applied after show, so it acts on a dialog that is already displayed.
        AnalyticsNames.applyTo(dialog);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public final void onEventsDeleted(final EventsDeletedEvent event) {
        final EventRepository eventRepository = viewModel.eventRepository;
        // Events are cleared the same way as menu items: a fresh executor per event and a
        // main-looper Handler for the task.
        final Executor executor = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new TableClearTask(eventRepository, 19, handler));
        ((ExecutorService) executor).shutdown();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public final void onWeatherDeleted(final WeatherDeletedEvent event) {
        final PublisherStore publisherStore = viewModel.weatherRepository;
        final Executor executor = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());
        // Weather data is cleared through the view model's weatherRepository, using the same
        // executor-and-shutdown pattern as the other table-clearing handlers.
        executor.execute(new TableClearTask(publisherStore, 20, handler));
        ((ExecutorService) executor).shutdown();
    }

}
