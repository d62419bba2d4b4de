package com.valtedor.news.view_layer.home.activities;

import backend.NewsBackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start command (README, "Start"), not a test: starts the stand-in backend with a few sources,
 * then under Robolectric the real NewsApplication and MainActivity, whose first run registers the
 * user and fetches the sources, and prints the home screen's sections and rows. Run it with
 * mvn -B -ntp -q test -Dtest=HomeScreenStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenStart {
    @Test
    public void start() throws Exception {
        // Started outside the try, so the finally block only ever stops a backend that did start.
        NewsBackendServer backend = HomeScreenFixture.startBackend();
        try {
            HomeScreenFixture.freshInstall();
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = controller.get();
            // Section 0 is the menu and section 1 the sources. Waiting for both means the
            // first-run fetch has returned.
            HomeScreenFixture.until(() -> HomeScreenFixture.rowCount(activity, 1) > 0 && HomeScreenFixture.rowCount(activity, 0) > 0);
            System.out.println("Home screen of " + activity.getApplication().getClass().getSimpleName() + ":");
            System.out.print(HomeScreenFixture.shown(activity));
            // The activity is torn down while the backend still runs.
            controller.pause().stop().destroy();
        } finally {
            backend.stop();
        }
    }
}
