package ui;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * An alert dialog built by the app's dialog builder.
 */
public class AppDialog extends AlertDialog {
    public AppDialog(Context context, int theme) {
        // theme is a style resource id applied to the dialog window.
        super(context, theme);
    }
}
