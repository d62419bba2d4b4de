package app.settings;

import android.content.DialogInterface;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Ref;

import prefs.PreferenceUtil;

/**
 * OK of a settings choice dialog: stores the chosen item's value. Kind 1: the refresh frequency
 * (5, 15 or 30 minutes, "refresh_frequency"); 2: the content age (2, 3, 5 or 7 days,
 * "content_age"). Both in milliseconds.
 */
public final class OptionClickListener implements DialogInterface.OnClickListener {
    /**
     * Indexes match the dialog's rows; 5 minutes is 300000 ms and 7 days 604800000 ms.
     */
    private static final long[] REFRESH_FREQUENCIES = {TimeUnit.MINUTES.toMillis(5), TimeUnit.MINUTES.toMillis(15), TimeUnit.MINUTES.toMillis(30)};
    private static final long[] CONTENT_AGES = {TimeUnit.DAYS.toMillis(2), TimeUnit.DAYS.toMillis(3), TimeUnit.DAYS.toMillis(5), TimeUnit.DAYS.toMillis(7)};
    public final Ref.IntRef choice;
    public final int kind;

    /**
     * The screen and the click event that opened the dialog are not needed to store the choice.
     */
    public OptionClickListener(Ref.IntRef choice, Object activity, Object event, int kind) {
        this.choice = choice;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any kind but 1 stores the content age. An index past the array throws
        // ArrayIndexOutOfBoundsException.
        if (this.kind == 1) {
            // commit writes synchronously, so the value is stored before the dialog closes.
            PreferenceUtil.preferences.edit().putLong("refresh_frequency", REFRESH_FREQUENCIES[this.choice.element]).commit();
        } else {
            PreferenceUtil.preferences.edit().putLong("content_age", CONTENT_AGES[this.choice.element]).commit();
        }
        dialog.dismiss();
    }
}
