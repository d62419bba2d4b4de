/*
 * Turns the result of a headlines fetch into reactions on the fragment held by the view model's
 * fetchCallback. Connection and fetch errors show a dialog only when the list adapter exists and
 * has no items, so a list that already shows headlines stays silent. Both error paths then hide
 * the host activity's loading view. A successful fetch is accepted only when the response's
 * database version equals the stored one: the headlines are saved through a view model coroutine,
 * database_has_headlines is committed and onFetchFinished(false) is reported, while a mismatch
 * reports onFetchFinished(true). fetchHeadlines sets viewModel.fetchCallback before the fetch
 * starts, which every callback here relies on.
 */
package app.headlines;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsNames;

import com.google.android.gms.internal.ads.co0;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valtedor.news.data_layer.api.HeadlinesListener;
import com.valtedor.news.data_layer.api.HeadlinesResponse;

import ui.AppDialog;

import application.AppContext;

import app.core.Coroutines;

import app.dialog.CancelListener;

import java.util.List;

import dialogs.ServerErrorDialog;

import nl.sentongo.burundi_newspapers.R;

import prefs.PreferenceUtil;

import kotlin.jvm.internal.Intrinsics;

import app.newsmenu.ThemeUtils;

import hosting.HeadlinesBaseActivity;

/**
 * Receives the outcome of NewsApiRepository.fetchHeadlines and reports it to the fragment through the view
 * model's fetchCallback.
 */
public final class HeadlinesFetchListener implements HeadlinesListener {
    /**
     * fetchCallback is read from the view model at each event, so results go to whichever fragment
     * last assigned it, not to one fixed when this listener was built.
     */
    public final HeadlinesViewModel viewModel;

    public HeadlinesFetchListener(HeadlinesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onConnectionError() {
        HeadlinesErrorHandler callback = this.viewModel.fetchCallback;
        HeadlinesListFragment fragment = callback.fragment;
        RecyclerView recyclerView = fragment.recyclerView;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The dialog appears only for an empty list; a null adapter (no result shown yet) also
        // gives no dialog, and a filled list keeps its old headlines with no message.
        if (adapter != null && adapter.getItemCount() == 0) {
            Context context = AppContext.currentContext();
            final String title = fragment.getString(R.string.error_internet_title);
            final String message = fragment.getString(R.string.error_internet_message);
            final String positiveLabel = fragment.getString(R.string.ok);
            co0 builder = new co0(context, ThemeUtils.dialogTheme());
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(positiveLabel, new CancelListener(5));
            final AppDialog dialog = builder.create();
            Window window = dialog.getWindow();
            if (window != null) {
                // Colour 0 is fully transparent ARGB, so the window draws no background of its own
                // behind the dialog content.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            dialog.show();

            AnalyticsNames.styleDialog(dialog);
        }
        // Runs whether or not a dialog was shown; 8 is View.GONE, hiding the loading view that
        // fetchHeadlines made visible.
        View loadingView = ((HeadlinesBaseActivity) fragment.activity).loadingView;
        loadingView.setVisibility(8);
    }

    @Override
    public final void onFetchError() {
        HeadlinesErrorHandler callback = this.viewModel.fetchCallback;
        HeadlinesListFragment fragment = callback.fragment;
        // Analytics are logged only when the fragment has a query and is the main list; for a
        // LocalSourceNews query with sourceId abc and language fr the raw name is
        // ServerErrorPopup-abc-fr before AnalyticsNames.eventName adjusts it.
        if (fragment.viewContext != null) {
            String contextName = HeadlinesListFragment.contextTitle(fragment.viewContext);
            if (Intrinsics.areEqual(fragment.getTag(), "Headlines_List_Fragment_Major")) {
                String contextAction = AnalyticsNames.eventName("ServerErrorPopup-" + contextName);
                FirebaseAnalytics firebaseAnalytics = ((HeadlinesBaseActivity) fragment.activity).firebaseAnalytics;
                firebaseAnalytics.logEvent(contextAction, null);
            }
        }
        RecyclerView recyclerView = fragment.recyclerView;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && adapter.getItemCount() == 0) {
            Context context = AppContext.currentContext();
            final String title = fragment.getString(R.string.error_fetching_main_content_title);
            final String message = fragment.getString(R.string.error_fetching_main_content_message);
            final String positiveLabel = fragment.getString(R.string.error_fetching_main_content_positive_button);
            final String negativeLabel = fragment.getString(R.string.cancel);
            final String neutralLabel = fragment.getString(R.string.error_fetching_main_content_neutral_button);
            // The dialog's button choices are reported to a new handler bound to the same
            // fragment.
            final HeadlinesErrorHandler listener = new HeadlinesErrorHandler(fragment);
            final ServerErrorDialog dialog = new ServerErrorDialog(context, title, message, positiveLabel, negativeLabel, neutralLabel, listener);
            dialog.show();
        }
        View loadingView = ((HeadlinesBaseActivity) fragment.activity).loadingView;
        loadingView.setVisibility(8);
    }

    @Override
    public final void onFetchSuccess(HeadlinesResponse response) {
        final SharedPreferences preferences = PreferenceUtil.preferences;

        // With default 1, a device that never stored a server version accepts only responses
        // reporting version 1; for example a response with version 2 skips saving and reports
        // onFetchFinished(true).
        final int localDatabaseVersion = preferences.getInt("server_db_version", 1);
        if (localDatabaseVersion == response.getDatabaseVersion()) {
            List headlines = response.getHeadlines();
            HeadlinesViewModel viewModel = this.viewModel;
            // Saving runs in the view model scope, whose immediate main dispatcher runs it here on
            // the main thread, so it has finished before the flag below is written.
            Coroutines.launch(Coroutines.viewModelScope(viewModel), new HeadlinesSaveContinuation(viewModel, headlines, null));

            // commit writes synchronously, so the flag is stored before onFetchFinished is called
            // below.
            final SharedPreferences.Editor editor = preferences.edit();

            editor.putBoolean("database_has_headlines", true);
            editor.commit();

            HeadlinesErrorHandler callback = this.viewModel.fetchCallback;
            // false tells the fragment the fetched data was accepted.
            callback.onFetchFinished(false);
            return;
        }
        // Version mismatch: nothing is saved and database_has_headlines is left as it was.
        HeadlinesErrorHandler callback = this.viewModel.fetchCallback;
        callback.onFetchFinished(true);
    }
}
