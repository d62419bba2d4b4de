/*
 * Passes dialogs to AnalyticsNames.trackDialog to colour their buttons; call it after the dialog
 * is shown, since buttons it cannot get are skipped.
 */
package app.dialog;

import analytics.AnalyticsNames;

import ui.AppDialog;

/**
 * Finishes the editors' shown dialogs.
 */
public final class DialogHelper {
    public DialogHelper(int kind, int unused) {
    }

    public void track(AppDialog dialog) {
        AnalyticsNames.trackDialog(dialog);
    }

    public void register(androidx.appcompat.app.AlertDialog dialog) {
        AnalyticsNames.trackDialog(dialog);
    }
}
