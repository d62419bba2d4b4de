package app.icons;

import android.app.Activity;

/**
 * The activity currently on screen.
 */
public final class IconUtils {
    public static Activity activity;

    private IconUtils() {
    }
}
