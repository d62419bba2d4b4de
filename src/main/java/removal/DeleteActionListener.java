/*
 * Turns the two backend failure callbacks of the delete screen into a themed alert dialog. The
 * dialog hides the progress bar, shows a title and message, and finishes the activity once it is
 * dismissed by any means.
 */
package removal;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import analytics.AnalyticsNames;

import app.newsmenu.ThemeUtils;

import com.google.android.gms.internal.ads.co0;
import com.valtedor.news.view_layer.delete.DeleteActivity;

import nl.sentongo.burundi_newspapers.R;

import ui.AppDialog;

/**
 * Reports a delete that did not reach or did not satisfy the backend in a dialog, whose closing
 * closes the delete screen.
 */
public final class DeleteActionListener {
    public final DeleteActivity activity;

    public DeleteActionListener(DeleteActivity activity) {
        this.activity = activity;
    }

    public void onConnectionError() {
        report(R.string.error_internet_title, R.string.error_internet_message);
    }

    public void onUserDeleteFailed() {
        report(R.string.settings_maintenance_delete_data, R.string.error_general);
    }

    private void report(int title, int message) {
        // The request has ended, so the spinner is hidden before the dialog appears.
        activity.progressBar.setVisibility(View.GONE);
        co0 builder = new co0(activity, ThemeUtils.dialogTheme());
        builder.setTitle(activity.getString(title));
        builder.setMessage(activity.getString(message));
        builder.setPositiveButton(activity.getString(R.string.ok), null);
        // The OK button has no click listener of its own, so pressing it just dismisses the
        // dialog, and this dismiss listener then finishes the activity; back or an outside tap
        // does the same.
        builder.setOnDismissListener(new DeleteConfirmListener(activity, 1));
        AppDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        AnalyticsNames.trackDialog(dialog);
    }
}
