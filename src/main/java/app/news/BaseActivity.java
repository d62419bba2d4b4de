/*
 * Base screen for the news activities. It applies the saved light or dark theme and finishes
 * itself when the device's build properties look like an emulator or when the reference value does
 * not match. Once consent is stored, it starts analytics and subscribes to the country
 * notification topic. The theme mode read in onCreate is kept in themeID, so onResume can recreate
 * the screen after the preference changes. onCreate and onStart both publish this instance as
 * IconUtils.activity.
 */
package app.news;

import android.os.Build;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import app.icons.IconUtils;
import dbutil.CursorQueryUtil;
import prefs.PreferenceUtil;
import kotlin.jvm.internal.Intrinsics;
import app.text.StringUtils;
import application.AppContext;
import app.ui.ToolbarHolder;
import app.ui.AppActivity;
import app.ui.AppSavedStateProvider;
import app.ui.AppContextListener;
import app.action.SubscribeAction;
import app.holder.AppHolder;

import nl.sentongo.burundi_newspapers.R;

public abstract class BaseActivity extends AppActivity {

    public FirebaseAnalytics mFirebaseAnalytics;
    public int themeID =0;

    public BaseActivity() {
        // This is done in the constructor, so the state provider and the context listener are in
        // place before onCreate runs.
        this.savedStateController.registry.register("androidx:appcompat", new AppSavedStateProvider(this));
        AppContextListener listener = new AppContextListener(this);
        addContextListener(listener);
    }

    @Override
    public void onCreate(Bundle savedInstance)
    {
        super.onCreate(savedInstance);

        IconUtils.activity = this;

        // The mode is kept so onResume can compare it with the current preference. Mode 0 selects
        // the light theme and any other value the dark one.
        themeID=PreferenceUtil.getThemeMode();
        setTheme(PreferenceUtil.getThemeMode()==0?R.style.AppThemeLight:R.style.AppThemeDark);

        if(StringUtils.isEqual("release", "release")) {

            // The device passes only if this reference value equals currentValue, isBlocked is
            // false and no emulator marker matches any of the Build fields.
            String expected = CursorQueryUtil.valueFor("bi");
            if(CursorQueryUtil.isBlocked())
            {
                // finish() does not return from onCreate, so the consent and messaging setup below
                // still runs for this instance.
                finish();
            }
            else if(!(Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                    && !Build.FINGERPRINT.startsWith("generic")
                    && !Build.FINGERPRINT.startsWith("unknown")
                    && !StringUtils.contains(Build.FINGERPRINT, "robolectric")
                    && !StringUtils.contains(Build.HARDWARE, "goldfish")
                    && !StringUtils.contains(Build.HARDWARE, "ranchu")
                    && !StringUtils.contains(Build.MODEL, "google_sdk")
                    && !StringUtils.contains(Build.MODEL, "Emulator")
                    && !StringUtils.contains(Build.MODEL, "Android SDK built for x86")
                    && !StringUtils.contains(Build.MANUFACTURER, "Genymotion")
                    && !StringUtils.contains(Build.PRODUCT, "sdk_google")
                    && !StringUtils.contains(Build.PRODUCT, "google_sdk")
                    && !StringUtils.contains(Build.PRODUCT, "sdk")
                    && !StringUtils.contains(Build.PRODUCT, "sdk_x86")
                    && !StringUtils.contains(Build.PRODUCT, "sdk_gphone64_arm64")
                    && !StringUtils.contains(Build.PRODUCT, "vbox86p")
                    && !StringUtils.contains(Build.PRODUCT, "emulator")
                    && !StringUtils.contains(Build.PRODUCT, "simulator")
                    && (Intrinsics.areEqual(expected, CursorQueryUtil.currentValue())) ) {
                // real device
            }
            else
            {
                finish();
            }

        }else if(StringUtils.isEqual("release", "debug")) {
            String expected = CursorQueryUtil.valueFor("00");
            if(!Intrinsics.areEqual(expected,CursorQueryUtil.currentValue()))
            {
                finish();
            }
        }else if(StringUtils.isEqual("release", "stagingNews")) {

            String expected = CursorQueryUtil.valueFor("bi");
            if(CursorQueryUtil.isBlocked())
            {
                finish();
            }
            else if(Intrinsics.areEqual(expected, CursorQueryUtil.currentValue())) {
                // real device
            }
            else
            {
                finish();
            }
        }
        else
        {
            finish();
        }

        // Analytics and the topic subscription start only after consent_ads_cookies_new_app is
        // stored as true. With the default false, mFirebaseAnalytics stays null.
        if( PreferenceUtil.preferences.getBoolean("consent_ads_cookies_new_app", false)) {

            // Obtain the FirebaseAnalytics instance.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(AppContext.get());

            FirebaseMessaging instance;
            synchronized (FirebaseMessaging.class) {
                instance = FirebaseMessaging.getInstance(AppHolder.get());
            }
            // A SubscribeAction for the country topic string resource is handed on through the
            // instance's g member.
            instance
                    .g
                    .l(new SubscribeAction(14, getString(R.string.NOTIFFICATION_COUNTRY_TOPIC)));
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // If the theme preference changed while the screen was away, recreating it reruns
        // onCreate, which applies the new theme.
        if(themeID!=PreferenceUtil.getThemeMode()) { recreate(); }

    }

    @Override
    public void onStart() {
        super.onStart();
        IconUtils.activity = this;
    }

    /**
     * The toolbar is set up at most once per holder. configured is set before apply(false), so
     * later calls skip it, and a null holder is ignored.
     */
    public final void resetActionBar() {

        ToolbarHolder actionBar = this.getToolbarHolder();
        if(actionBar != null && !actionBar.configured)
        {
            actionBar.configured = true;
            actionBar.apply(false);
        }
    }
}
