/*
 * Routes the outcomes of NewsApiRepository calls for the main screen. It reaches the screen
 * through the view model's serverErrorPopupListener, whose activity supplies the strings and the
 * UI thread, so that listener must be set on the view model before any error arrives. A successful
 * fetch hands the response to SyncSourcesTask; a server failure offers retry, report and cancel,
 * while a connection failure only offers an acknowledgement.
 */
package app.home.helpers;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.google.android.gms.internal.ads.co0;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valtedor.news.data_layer.api.NewsApiRepository;
import com.valtedor.news.data_layer.api.SourcesListener;
import com.valtedor.news.data_layer.api.SourcesResponse;
import com.valtedor.news.data_layer.api.UserInitiateListener;
import com.valtedor.news.view_layer.home.activities.MainActivity;

import app.core.AppUtils;
import app.dialog.CancelListener;
import app.icons.IconUtils;
import app.newsmenu.ThemeUtils;

import dialogs.ServerErrorDialog;

import analytics.AnalyticsNames;
import ui.AppDialog;

import nl.sentongo.burundi_newspapers.R;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Reacts to the sources fetch: success starts a background sync, errors show a dialog and hide the
 * progress bar.
 * A fresh install's registration reports here too: its success fetches the sources.
 */
public final class MainErrorCallbacks implements SourcesListener, UserInitiateListener {
  public final SourceViewModel viewModel;

  public MainErrorCallbacks(SourceViewModel sourceViewModel) {
    this.viewModel = sourceViewModel;
  }

  @Override
  public final void onFetchSuccess(SourcesResponse sourcesResponse) {
    SourceViewModel sourceViewModel = this.viewModel;
    // A new IO-dispatcher scope is made for each response, so the database sync runs off the main
    // thread and is bound to no lifecycle held here.
    AppUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new SyncSourcesTask(sourcesResponse, sourceViewModel, null));
  }

  @Override
  public final void onUserSuccess() {
    // Passing this makes the fetch report back to this same object, so registration and the source
    // fetch share one set of callbacks.
    NewsApiRepository.INSTANCE.fetchSources(this);
  }

  @Override
  public final void onFetchError() {
    SourceViewModel sourceViewModel = this.viewModel;
    ServerErrorPopupListener serverErrorPopupListener = sourceViewModel.serverErrorPopupListener;
    if (serverErrorPopupListener == null) {
      serverErrorPopupListener = null;
    }
    MainActivity mainActivity = serverErrorPopupListener.activity;
    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mainActivity);
    if (firebaseAnalytics == null) {
      firebaseAnalytics = null;
    }
    firebaseAnalytics.logEvent("ServerErrorPopup_MainActivity", null);
    // Strings come from the activity but the dialog is built on IconUtils.activity; a fresh
    // ServerErrorPopupListener for the same activity receives the user's choice, and its retry
    // path reloads content through setupContent.
    new ServerErrorDialog(IconUtils.activity, mainActivity.getString(R.string.error_fetching_main_content_title), mainActivity.getString(R.string.error_fetching_main_content_message), mainActivity.getString(R.string.error_fetching_main_content_positive_button), mainActivity.getString(R.string.cancel), mainActivity.getString(R.string.error_fetching_main_content_neutral_button), new ServerErrorPopupListener(mainActivity)).show();
    // Posted through runOnUiThread because view changes belong on the UI thread; type 3, like any
    // type, just hides the bar.
    mainActivity.runOnUiThread(new HideViewTask(mainActivity, 3));
  }

  @Override
  public final void onConnectionError() {
    SourceViewModel sourceViewModel = this.viewModel;
    ServerErrorPopupListener serverErrorPopupListener = sourceViewModel.serverErrorPopupListener;
    if (serverErrorPopupListener == null) {
      serverErrorPopupListener = null;
    }
    Context context = IconUtils.activity;
    MainActivity mainActivity = serverErrorPopupListener.activity;
    String title = mainActivity.getString(R.string.error_internet_title);
    String message = mainActivity.getString(R.string.error_internet_message);
    String positiveButton = mainActivity.getString(R.string.ok);
    co0 dialogBuilder = new co0(context, ThemeUtils.dialogTheme());
    dialogBuilder.setTitle(title);
    dialogBuilder.setMessage(message);
    dialogBuilder.setPositiveButton(positiveButton, new CancelListener(5));
    AppDialog dialog = dialogBuilder.create();
    Window window = dialog.getWindow();
    if (window != null) {
      // Colour 0 is fully transparent ARGB, so the dialog draws without the window's default
      // background; a null window is left alone.
      window.setBackgroundDrawable(new ColorDrawable(0));
    }
    dialog.show();
    AnalyticsNames.trackDialog(dialog);
    // Unlike the server-error path, no retry is offered here; the screen only stops showing
    // progress.
    mainActivity.runOnUiThread(new HideViewTask(mainActivity, 0));
  }
}
