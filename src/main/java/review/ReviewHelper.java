package review;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.news.LinkUtils;

import java.util.List;

import model.HeadlineItem;

import nl.sentongo.burundi_newspapers.R;

import prefs.PreferenceUtil;

/**
 * Review and report helpers: report mails a message to the app's contact address.
 */
public final class ReviewHelper {
    /**
     * logger below is this same instance, not a second one.
     */
    public static final ReviewHelper INSTANCE = new ReviewHelper();
    public static final ReviewHelper logger = INSTANCE;
    /**
     * linkUtils is the same object under another name.
     */
    public static final LinkUtils dialogTracker = new LinkUtils();
    public static final LinkUtils linkUtils = dialogTracker;

    /**
     * Opens the mail app with a message to the contact address the sources answer gave, when a
     * mail app is there; from any context, as the options menu's Report hands the application.
     */
    public void report(Context context, String message) {
        // With no stored address the URI is a bare "mailto:", leaving the recipient empty.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + PreferenceUtil.preferences.getString("email", "")));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, message);
        // With no mail app, startActivity would throw, so in that case nothing opens.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            // NEW_TASK lets a non-activity context, such as the application, start the activity.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Shares the headlines' titles and links as one text, through the app the user picks.
     */
    public void shareHeadlines(Context context, List<HeadlineItem> headlines) {
        StringBuilder text = new StringBuilder();
        for (HeadlineItem headline : headlines) {
            // Two headlines give "T1\nL1\n\nT2\nL2" after trimming; no headlines give empty text.
            text.append(headline.getTitle()).append('\n').append(headline.getLink()).append("\n\n");
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text.toString().trim());
        // The chooser asks each time, even when the user has a default app set.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
