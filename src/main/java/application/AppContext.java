package application;

import android.app.ActivityThread;
import android.content.Context;

import app.icons.IconUtils;

/**
 * The running application's context, for code that has none of its own.
 */
public final class AppContext {
    private AppContext() {
    }

    public static Context get() {
        // Read from the platform on each call; no field keeps it.
        return ActivityThread.currentApplication();
    }

    /**
     * The activity on screen, for dialogs and screens started from it; the application when none is.
     */
    public static Context getContext() {
        // Dialogs need an activity window, so this falls back to the application only when no
        // activity is on screen.
        return currentContext();
    }

    public static Context getApplicationContext() {
        return get();
    }

    public static Context getInstance() {
        return get();
    }

    /**
     * The activity on screen, for dialogs; the application when none is.
     */
    public static Context currentContext() {
        return IconUtils.activity != null ? IconUtils.activity : get();
    }
}
