package app.newsmenu;

import nl.sentongo.burundi_newspapers.R;

import prefs.PreferenceUtil;

/**
 * The dialog theme that goes with the stored app theme (0 light, 1 dark).
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static int dialogTheme() {
        // Any stored mode other than 0 gets the dark dialog style.
        return PreferenceUtil.getThemeMode() == 0 ? R.style.AppDialogLight : R.style.AppDialogDark;
    }

    /**
     * Both other names give the same style as dialogTheme.
     */
    public static int getDialogTheme() {
        return dialogTheme();
    }

    public static int currentTheme() {
        return dialogTheme();
    }
}
