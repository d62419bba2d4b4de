package analytics;

import android.app.AlertDialog;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import nl.sentongo.burundi_newspapers.R;

/**
 * Analytics event names, and the look of the app's shown dialogs.
 */
public final class AnalyticsNames {
    private AnalyticsNames() {
    }

    /**
     * An analytics event name takes letters, digits and underscores only: other characters become
     * underscores.
     */
    public static String sanitize(String label) {
        // OptionsMenu-Local News becomes OptionsMenu_Local_News; a null label throws.
        return label.replaceAll("[^A-Za-z0-9_]", "_");
    }

    /**
     * Colours a shown dialog's buttons with the app's accent colour.
     */
    public static void trackDialog(androidx.appcompat.app.AlertDialog dialog) {
        int colour = ContextCompat.getColor(dialog.getContext(), R.color.colorAccent);
        // A button the dialog lacks comes back null and is skipped; buttons exist only once the
        // dialog is shown.
        for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            Button button = dialog.getButton(which);
            if (button != null) {
                button.setTextColor(colour);
            }
        }
    }

    /**
     * These names all forward to sanitize or trackDialog and behave the same.
     */
    public static String toEventName(String label) {
        return sanitize(label);
    }

    public static String eventName(String label) {
        return sanitize(label);
    }

    public static void styleDialog(androidx.appcompat.app.AlertDialog dialog) {
        trackDialog(dialog);
    }

    public static void onDialogShown(androidx.appcompat.app.AlertDialog dialog) {
        trackDialog(dialog);
    }

    public static void applyTo(androidx.appcompat.app.AlertDialog dialog) {
        trackDialog(dialog);
    }
}
