/*
 * Fills a new bundle with the AppCompat delegate's state each time the registry saves. When this
 * provider is registered under the key AppContextListener reads, that listener passes the bundle
 * to the delegate's onCreate.
 */
package app.ui;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

/**
 * Saves the AppCompat delegate's state with the activity's.
 */
public final class AppSavedStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final AppActivity activity;

    public AppSavedStateProvider(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        Bundle outState = new Bundle();
        this.activity.getDelegate().onSaveInstanceState(outState);
        return outState;
    }
}
