/*
 * Sets up ContactActivity over a database holding one publisher row and an email address stored in
 * preferences. The tests then drive it through its list and through mail and phone click events
 * posted on the default EventBus. Each test gets a freshly set up activity, and afterward the
 * database is closed and AppRoomDatabase.INSTANCE cleared.
 */
package com.valtedor.news.view_layer.contact.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import app.ui.contact.MailClickEvent;
import app.ui.contact.PhoneClickEvent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valtedor.news.data_layer.repository.AppRoomDatabase;

import model.Publisher;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import prefs.PreferenceUtil;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {
    private ActivityController<ContactActivity> controller;

    @Before
    public void storePublisher() {
        // Clears earlier preferences and stores the address that the mail intent must carry.
        PreferenceUtil.preferences.edit().clear().putString("email", "news@example.test").commit();
        // A database another test left open belongs to that test's application.
        if (AppRoomDatabase.INSTANCE != null) {
            AppRoomDatabase.INSTANCE.close();
            AppRoomDatabase.INSTANCE = null;
        }
        // The row is written straight through the open helper before the activity starts, so it is
        // already there when the activity loads its publishers.
        ContentValues publisher = new ContentValues();
        publisher.put("publisher_id", "iwacu");
        publisher.put("name", "Iwacu");
        publisher.put("website", "https://iwacu.test");
        publisher.put("email", "desk@iwacu.test");
        publisher.put("phone", "+25700000000");
        publisher.put("rank", 1);
        AppRoomDatabase.fallbackMigration.getDatabase().getOpenHelper().getWritableDatabase().insert("publisher_table", 0, publisher);
        // setup() takes the activity through create, start and resume before any test runs.
        controller = Robolectric.buildActivity(ContactActivity.class).setup();
    }

    @After
    public void closeDatabase() {
        // Stops the activity before the database it reads from is closed.
        controller.stop();
        AppRoomDatabase.INSTANCE.close();
        AppRoomDatabase.INSTANCE = null;
    }

    @Test
    public void showsTheContactRowsWithTheStoredPublishers() throws Exception {
        ContactActivity activity = controller.get();
        // contactData is filled after setup() returns; the loop waits up to 500 rounds of a 10 ms
        // sleep followed by a main-looper idle.
        for (int i = 0; i < 500 && activity.contactData == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.contactData, activity.binding.recyclerView.getAdapter());
        // One stored publisher gives three items, and the publisher is the first of them.
        assertEquals(3, activity.contactData.getItemCount());
        assertEquals("Iwacu", ((Publisher) activity.contactData.listAdapter.items.get(0)).getName());
    }

    @Test
    public void mailOpensAMailAppWithTheStoredAddressTheVersionAndTheDevice() {
        ContactActivity activity = controller.get();
        // With no mail app, nothing is started.
        EventBus.getDefault().post(new MailClickEvent());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "Compose";
        // Registers an app for a plain mailto: SENDTO intent, so the second click finds a mail app
        // to start.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
        EventBus.getDefault().post(new MailClickEvent());

        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"news@example.test"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("News v1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // Passing the body as the failure message prints the whole text when one of its three
        // checks fails.
        assertTrue(body, body.startsWith("Hello, \n\n\n\n") && body.contains("\nAndroid ") && body.endsWith("\nNews v1.0"));
    }

    @Test
    public void phoneOnlyRecordsItsAnalyticsEvent() {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(controller.get());
        // Clears events recorded during setup, so the last event in the list is the click's.
        analytics.events.clear();
        EventBus.getDefault().post(new PhoneClickEvent());
        assertEquals("ContactAction", analytics.events.get(analytics.events.size() - 1));
        // A phone click starts no activity.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
