package hosting;

import androidx.fragment.app.FragmentManager;

/**
 * When the back stack empties (the detail shown in the list's place is gone), the list's title
 * returns.
 */
public class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final HeadlinesBaseActivity activity;

    public BackStackListener(HeadlinesBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        // Only an empty stack means the list is back on screen; pops that leave entries change
        // nothing.
        if (this.activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            this.activity.onFragmentResumed();
        }
    }
}
