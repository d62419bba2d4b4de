/*
 * Shows a themed dialog built from the stored texts. The builder gets the title, the message and
 * the positive and negative buttons. The neutral button is attached to the created dialog
 * afterwards, and the window background is made transparent before showing. Each button does
 * nothing but call its one callback method.
 */
package dialogs;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import analytics.AnalyticsNames;

import app.newsmenu.ThemeUtils;

import com.google.android.gms.internal.ads.co0;

import ui.AppDialog;

/**
 * A server-error dialog: its positive button tries again, the negative one cancels and the
 * neutral one (left out when its text is null) reports; each tells the callback.
 */
public final class ServerErrorDialog {
    public final Context context;
    public final String title;
    public final String message;
    public final String positiveText;
    public final String negativeText;
    public final String neutralText;
    public final ServerErrorCallback callback;

    public ServerErrorDialog(Context context, String title, String message, String positiveText, String negativeText, String neutralText, ServerErrorCallback callback) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.neutralText = neutralText;
        this.callback = callback;
    }

    /**
     * Shows the dialog.
     */
    public AppDialog show() {
        co0 builder = new co0(this.context, ThemeUtils.dialogTheme());
        builder.setTitle(this.title);
        builder.setMessage(this.message);
        builder.setPositiveButton(this.positiveText, (dialog, which) -> this.callback.onTryAgain());
        builder.setNegativeButton(this.negativeText, (dialog, which) -> this.callback.onCancel());
        AppDialog dialog = builder.create();
        if (this.neutralText != null) {
            // Added on the created dialog rather than through the builder; when neutralText is
            // null the dialog keeps just two buttons.
            dialog.setButton(AppDialog.BUTTON_NEUTRAL, this.neutralText, (d, which) -> this.callback.onReport());
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // Color 0 is fully transparent, so only the dialog's own content is drawn; a missing
            // window skips this step.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.show();
        // Tracking runs after show, on the same dialog that is returned to the caller.
        AnalyticsNames.trackDialog(dialog);
        return dialog;
    }
}
