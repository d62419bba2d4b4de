/*
 * Runs DeleteActivity against a local NewsBackendServer and a database with one row in each of
 * seven tables, and watches the default EventBus for the per-table deleted events. The test object
 * registers itself on the bus before each test and unregisters afterward, recording the simple
 * names of events whose class is in package messages. Each test idles the main looper until the
 * latest dialog shows the expected message, then checks tables, events and preferences. A
 * successful delete clears everything, while a refused or offline one leaves it all in place.
 */
package com.valtedor.news.view_layer.delete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.sqlite.db.SupportSQLiteDatabase;

import backend.NewsBackendServer;

import com.valtedor.news.data_layer.api.NewsApiRepository;
import com.valtedor.news.data_layer.api.UserInitiateListener;
import com.valtedor.news.data_layer.repository.AppRoomDatabase;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import prefs.PreferenceUtil;

@RunWith(RobolectricTestRunner.class)
public class DeleteActivityTest {
    /**
     * Listed in the same order as the deleted events expected in the first test.
     */
    private static final List<String> TABLES = List.of("events_table", "main_menu_item_table", "source_table",
            "weather_table", "publisher_table", "category_table", "headlines_table");
    private static NewsBackendServer backend;
    /**
     * Allows reads while another thread appends, in case events are posted off the test thread.
     */
    private final List<String> deletedEvents = new CopyOnWriteArrayList<>();
    private SupportSQLiteDatabase db;
    private ActivityController<DeleteActivity> controller;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new NewsBackendServer(System.getProperty("apprecords.auth_code"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void storeData() {
        // Theme 1 is stored so the refused-delete test can show that preferences survive.
        PreferenceUtil.preferences.edit().clear().putInt("app_theme", 1).commit();
        // A database another test left open belongs to that test's application.
        if (AppRoomDatabase.INSTANCE != null) {
            AppRoomDatabase.INSTANCE.close();
            AppRoomDatabase.INSTANCE = null;
        }
        db = AppRoomDatabase.fallbackMigration.getDatabase().getOpenHelper().getWritableDatabase();
        for (String table : TABLES) {
            addRow(table);
        }
        // Has to be matched by the unregister in @After, or the bus would keep delivering to this
        // object during later tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void closeDatabase() {
        controller.stop();
        EventBus.getDefault().unregister(this);
        AppRoomDatabase.INSTANCE.close();
        AppRoomDatabase.INSTANCE = null;
    }

    @Subscribe
    public void onDeleted(Object event) {
        // The subscriber accepts every Object, so events are filtered down to those whose class is
        // in package messages.
        if (event.getClass().getName().startsWith("messages.")) {
            deletedEvents.add(event.getClass().getSimpleName());
        }
    }

    /** One row whose every column holds 1, which the integer columns read as the number. */
    private void addRow(String table) {
        ContentValues values = new ContentValues();
        try (Cursor columns = db.query("PRAGMA table_info(" + table + ")")) {
            while (columns.moveToNext()) {
                values.put(columns.getString(1), "1");
            }
        }
        // With CONFLICT_REPLACE, a row with the same key is replaced instead of making the insert
        // fail.
        db.insert(table, SQLiteDatabase.CONFLICT_REPLACE, values);
    }

    private long rows(String table) {
        try (Cursor cursor = db.query("SELECT COUNT(*) FROM " + table)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        // Idles first, then sleeps; gives up after 500 rounds of 10 ms, about five seconds, and
        // then asserts the condition.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the text of the standard message view of the latest dialog, or gives null before
        // any dialog has been shown.
        return dialog == null ? null : String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText());
    }

    @Test
    public void deletesTheUserThenClearsEachTableAsTheDeletedEventOfTheOneBeforeArrives() {
        // The one-element array lets the anonymous listener set a flag that the lambda below can
        // read.
        boolean[] registered = new boolean[1];
        // Registers a user first, so the activity's delete request carries credentials the backend
        // has issued.
        NewsApiRepository.INSTANCE.userInitiate(new UserInitiateListener() {
            @Override public void onConnectionError() { }
            @Override public void onFetchError() { }
            @Override public void onUserSuccess() { registered[0] = true; }
        });
        waitFor(() -> registered[0]);

        controller = Robolectric.buildActivity(DeleteActivity.class).setup();
        waitFor(() -> "Your data has been deleted.".equals(dialogMessage()));

        // Each table must produce exactly one event, and the events must come in this order.
        assertEquals(List.of("EventsDeletedEvent", "MainMenuItemsDeletedEvent", "SourcesDeletedEvent", "WeatherDeletedEvent",
                "PublishersDeletedEvent", "CategoriesDeletedEvent", "HeadlinesDeletedEvent"), deletedEvents);
        for (String table : TABLES) {
            assertEquals(table, 0, rows(table));
        }
        // A successful delete also empties the stored preferences, including the theme.
        assertTrue(PreferenceUtil.preferences.getAll().isEmpty());
    }

    @Test
    public void aRefusedDeleteIsReportedAndKeepsTheStoredData() {
        // Preferences were cleared and no user was registered, so the backend refuses the delete.
        controller = Robolectric.buildActivity(DeleteActivity.class).setup();
        waitFor(() -> "Something went wrong with the news server.".equals(dialogMessage()));

        assertTrue(deletedEvents.isEmpty());
        for (String table : TABLES) {
            assertEquals(table, 1, rows(table));
        }
        assertEquals(1, PreferenceUtil.preferences.getInt("app_theme", 0));
    }

    @Test
    public void withoutConnectionNothingIsAskedOrDeleted() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // An unchanged request count shows that the activity sent nothing to the backend.
        int requests = backend.requestCount();
        controller = Robolectric.buildActivity(DeleteActivity.class).setup();
        waitFor(() -> "Connect to the internet and try again.".equals(dialogMessage()));
        assertEquals(requests, backend.requestCount());
        // The headlines table keeps its row.
        assertEquals(1, rows("headlines_table"));
    }
}
