package app.news;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import analytics.AnalyticsNames;

import ui.AppDialog;

/**
 * Finishes the app's shown dialogs, and opens the app's store page.
 */
public final class LinkUtils {
    /**
     * Opens the app's page in the store, when an app can show it.
     */
    public static void rateApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // With no app for market links, startActivity would throw ActivityNotFoundException, so
        // nothing happens instead.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Opens a web page in the app that shows it.
     */
    public static void openUrl(Context context, String url) {
        // NEW_TASK lets a non-activity context start the page; unlike rateApp, no handler is
        // checked first.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void openLink(Context context, String url) {
        openUrl(context, url);
    }

    public void track(AppDialog dialog) {
        AnalyticsNames.trackDialog(dialog);
    }
}
