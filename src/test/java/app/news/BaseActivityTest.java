/*
 * Drives BaseActivity under Robolectric through an empty subclass and checks what creating it does
 * with the stored preferences. Before each test the preferences and the subscribed topic set are
 * both cleared, so a theme or consent stored by one test can't carry into the next.
 */
package app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import nl.sentongo.burundi_newspapers.R;
import prefs.PreferenceUtil;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * An empty concrete subclass, so Robolectric can build an activity whose behaviour comes from
     * BaseActivity alone.
     */
    public static class Screen extends BaseActivity {
    }

    @Before
    public void clearSettings() {
        PreferenceUtil.preferences.edit().clear().commit();
        // Topics subscribed in an earlier test would otherwise let the "bi" check below pass
        // without consent.
        FirebaseMessaging.getInstance(null).g.subscriber.topics.clear();
    }

    @Test
    public void screenTakesTheStoredThemeAndIsFinishedByTheDeviceCheck() {
        PreferenceUtil.preferences.edit().putInt("app_theme", 1).commit();
        Screen screen = Robolectric.buildActivity(Screen.class).create().get();
        assertEquals(1, screen.themeID);
        assertEquals(R.style.AppThemeDark, screen.getThemeResId());
        // The stored theme is applied during create, even though that same create leaves the
        // activity finishing.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void analyticsAndTopicSubscriptionStartOnlyWithConsent() {
        Screen withoutConsent = Robolectric.buildActivity(Screen.class).create().get();
        assertNull(withoutConsent.mFirebaseAnalytics);
        assertFalse(FirebaseMessaging.getInstance(null).g.subscriber.topics.contains("bi"));

        // Consent is read when an activity is created, so a second Screen is built after the flag
        // is stored.
        PreferenceUtil.preferences.edit().putBoolean("consent_ads_cookies_new_app", true).commit();
        Screen withConsent = Robolectric.buildActivity(Screen.class).create().get();
        assertNotNull(withConsent.mFirebaseAnalytics);
        assertTrue(FirebaseMessaging.getInstance(null).g.subscriber.topics.contains("bi"));
    }
}
