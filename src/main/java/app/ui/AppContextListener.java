package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatDelegate;

/**
 * Sets up the AppCompat delegate once the activity has its context, with the state it saved.
 */
public final class AppContextListener implements OnContextAvailableListener {
    public final AppActivity activity;

    public AppContextListener(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        AppCompatDelegate delegate = this.activity.getDelegate();
        // The view factory must be in place before any view is inflated, so it comes before
        // onCreate.
        delegate.installViewFactory();
        // consumeRestoredStateForKey gives null when nothing was saved, and null on a second call.
        delegate.onCreate(this.activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
    }
}
