/*
 * Handles the three choices of the main screen's server-error dialog, each first logging its own
 * analytics event. Retry reloads the activity's content, reading a one-time reset request from the
 * activity's intent to choose a partial or full setup; report passes a general error message to
 * ReviewHelper's logger; cancel only logs.
 */
package app.home.helpers;

import android.content.Intent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valtedor.news.view_layer.home.activities.MainActivity;

import dialogs.ServerErrorCallback;
import review.ReviewHelper;
import reset.ResetType;

import java.io.Serializable;

import nl.sentongo.burundi_newspapers.R;

import app.icons.IconUtils;

public final class ServerErrorPopupListener implements ServerErrorCallback {
  public final MainActivity activity;

  public ServerErrorPopupListener(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public void onTryAgain() {
    MainActivity mainActivity = activity;
    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mainActivity);
    if (firebaseAnalytics == null) {
      firebaseAnalytics = null;
    }
    firebaseAnalytics.logEvent("ServerErrorPopup_MainActivity_TryAgain", null);
    Intent intent = mainActivity.getIntent();
    // The extra is read once to test presence, then again for the cast; a Serializable of another
    // type would make the cast throw ClassCastException.
    Serializable serializableExtra = intent.getSerializableExtra("ResetTypeKey");
    boolean partialReset = false;
    if (serializableExtra != null) {
      ResetType resetType = (ResetType) intent.getSerializableExtra("ResetTypeKey");
      // The reset request is consumed so a later retry starts a full load
      intent.removeExtra("ResetTypeKey");
      // Only PARTIAL gives true; any other ResetType, or no extra at all, gives false and so a
      // full setup.
      partialReset = resetType == ResetType.PARTIAL;
    }
    mainActivity.setupContent(partialReset);
  }

  @Override
  public void onReport() {
    MainActivity mainActivity = activity;
    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mainActivity);
    if (firebaseAnalytics == null) {
      firebaseAnalytics = null;
    }
    firebaseAnalytics.logEvent("ServerErrorPopup_MainActivity_Report", null);
    ReviewHelper.logger.report(IconUtils.activity, IconUtils.activity.getString(R.string.error_general));
  }

  @Override
  public void onCancel() {
    MainActivity mainActivity = activity;
    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mainActivity);
    if (firebaseAnalytics == null) {
      firebaseAnalytics = null;
    }
    firebaseAnalytics.logEvent("ServerErrorPopup_MainActivity_Cancel", null);
  }
}
