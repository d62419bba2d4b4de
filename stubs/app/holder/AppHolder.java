package app.holder;

import android.content.Context;

import application.AppContext;

/**
 * Stand-in for Firebase's default app, which here is the running application.
 */
public final class AppHolder {
    private AppHolder() {
    }

    public static Context get() {
        return AppContext.get();
    }
}
