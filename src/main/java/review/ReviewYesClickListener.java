package review;

import android.view.View;

import app.news.LinkUtils;

import com.valtedor.news.view_layer.home.activities.MainActivity;

import prefs.PreferenceUtil;

import ui.AppDialog;

/**
 * The review prompt's answers: mode 0 (yes) opens the store page and asks no more, any other
 * mode (not now) only closes the prompt.
 */
public final class ReviewYesClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;
    public final AppDialog dialog;

    public ReviewYesClickListener(MainActivity activity, int mode, AppDialog dialog) {
        this.activity = activity;
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (this.mode == 0) {
            // Stored before the store opens, so the flag is set even if opening fails; apply
            // writes in the background.
            PreferenceUtil.preferences.edit().putBoolean("app_review_done", true).apply();
            LinkUtils.rateApp(this.activity);
        }
        // Both answers close the prompt.
        this.dialog.dismiss();
    }
}
