/*
 * Opens the app's default shared preferences once, when the class is first loaded, and reads the
 * stored theme from them; prefs refers to the same instance as preferences.
 */
package prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import application.AppContext;

/**
 * The app's stored settings.
 */
public final class PreferenceUtil {
    public static final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppContext.get());
    public static final SharedPreferences prefs = preferences;

    private PreferenceUtil() {
    }

    /**
     * The stored theme: 0 light, 1 dark.
     */
    public static int getThemeMode() {
        return preferences.getInt("app_theme", 0);
    }
}
