/*
 * Drives MainActivity under Robolectric against a local backend, checking the home screen's two
 * sections, what lands in the Room database and preferences, and which screen or dialog each tap,
 * notification or reset leads to. The main RecyclerView holds the menu section as child 0 and the
 * sources section as child 1, and the helpers below rely on that order. Each test starts from
 * HomeScreenFixture.freshInstall, opens activities through start or firstStart so that
 * closeScreens can tear every one down, and waits on asynchronous loading with until before
 * asserting. The backend is started once for the whole class, so its request count keeps growing
 * across tests. For that reason tests compare it with a count read just before a launch, never
 * with an absolute number.
 */
package com.valtedor.news.view_layer.home.activities;

import static com.valtedor.news.view_layer.home.activities.HomeScreenFixture.rowCount;
import static com.valtedor.news.view_layer.home.activities.HomeScreenFixture.shown;
import static com.valtedor.news.view_layer.home.activities.HomeScreenFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.home.helpers.MainTab;
import app.news.NewsQuery;
import app.news.NewsScope;

import backend.NewsBackendServer;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valtedor.news.data_layer.api.SaveUserCredentialsHandler;
import com.valtedor.news.data_layer.api.UserInitiateListener;
import com.valtedor.news.data_layer.api.UserInitiateResponse;
import com.valtedor.news.data_layer.repository.AppRoomDatabase;
import com.valtedor.news.view_layer.delete.DeleteActivity;
import com.valtedor.news.view_layer.reset.ResetActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nl.sentongo.burundi_newspapers.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.valtedor.news.data_layer.api.AuthRequestFactory;

import prefs.PreferenceUtil;

import reset.ResetType;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Text that shown() renders after a first start: seven menu rows, then only the one featured
     * source, with each row indented two spaces under its section title.
     */
    private static final String HOME = "Menu\n  Local news\n  sports\n  Bookmarks\n  Events\n  Weather\n  Contact\n  Settings\n"
            + "Sources\n  Ikiriho\n";
    /**
     * Static so one server serves every test in the class; its requestCount is cumulative and is
     * only meaningful as a difference.
     */
    private static NewsBackendServer backend;
    /**
     * JUnit 4 makes a new test instance per method, so this list starts empty in every test; start
     * and the tests that build DeleteActivity or ResetActivity add to it.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = HomeScreenFixture.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void freshInstall() {
        // Runs before every test, which is why firstStart can expect the registration and both
        // source requests anew each time.
        HomeScreenFixture.freshInstall();
    }

    @After
    public void closeScreens() {
        // Tears the screens down in launch order; a controller that is never added here stays
        // alive into the next test.
        for (ActivityController<? extends Activity> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * setup() takes the activity through create, start and resume. A null intent is a plain
     * launch, while notification or reset intents carry the extras MainActivity reads on creation.
     */
    private MainActivity start(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * A first start that has shown the fetched sources; its three requests (the user's
     * registration, sources, non-AdSense sources) have reached the backend.
     */
    private MainActivity firstStart() {
        // Snapshot taken before the launch, because earlier tests have already raised the shared
        // count; with 12 requests so far, the wait below ends at 15.
        int requests = backend.requestCount();
        MainActivity activity = start(null);
        // All four conditions must hold at once: seven menu rows, one featured source, the
        // progress bar hidden, and exactly three new requests. A fourth request would keep the
        // condition false.
        until(() -> rowCount(activity, 0) == 7 && rowCount(activity, 1) == 1 && activity.progressBar.getVisibility() == View.GONE
                && backend.requestCount() == requests + 3);
        return activity;
    }

    /**
     * Reads the first column of the first row as a long, and try-with-resources closes the cursor.
     * Callers pass queries that yield one row, such as COUNT(*) or a lookup by id.
     */
    private static long number(String sql, Object... arguments) {
        try (Cursor cursor = AppRoomDatabase.INSTANCE.query(sql, arguments)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    private static AlertDialog tapEdit(MainActivity activity, int section) {
        // The rendered text is discarded; shown runs before the section's children are read from
        // the main RecyclerView.
        shown(activity);
        RecyclerView main = activity.findViewById(R.id.rv_main);
        // Section 0 uses the menu's edit button and section 1 the sources' edit button; any other
        // section value would also pick the sources button.
        main.getChildAt(section).findViewById(section == 0 ? R.id.bt_menu_edit : R.id.bt_source_edit).performClick();
        // The editor is taken to be the most recent dialog shown, so this must run right after the
        // click.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Depth-first search through the view tree that returns the first ListView found, or null when
     * there is none. It is applied to a dialog's decor view to reach its choice list.
     */
    private static ListView choices(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = choices(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /**
     * Matches the title with String.equals against each adapter item, so the items must be strings
     * equal to the shown title. When none matches, the AssertionError names the missing title and
     * fails the test.
     */
    private static int position(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(list.getAdapter().getItem(i))) {
                return i;
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void firstStartRegistersTheUserFetchesTheSourcesAndShowsTheFeaturedOnesWithTheMenu() {
        MainActivity activity = firstStart();
        assertEquals(HOME, shown(activity));
        // A non-empty stored user id shows that the registration request succeeded and its
        // credentials were saved.
        assertFalse(AuthRequestFactory.create().getUserId().isEmpty());
        // Two sources are stored, but HOME shows only Ikiriho; the other, Iwacu, is stored without
        // being featured, as the editor tests below rely on.
        assertEquals(2, number("SELECT COUNT(*) FROM source_table"));
        assertEquals(1, number("SELECT COUNT(*) FROM category_table"));
        assertEquals(1, number("SELECT COUNT(*) FROM publisher_table"));
        assertEquals("news@example.test", PreferenceUtil.preferences.getString("email", null));
        // The first start stores 3 here; the next test shows that a later launch finding a
        // different value leads to a reset.
        assertEquals(3, PreferenceUtil.preferences.getInt("main_menu_default_item_count", 0));
    }

    @Test
    public void secondStartShowsTheStoredSourcesWithoutAFetch() {
        firstStart();
        int requests = backend.requestCount();
        MainActivity second = start(null);
        until(() -> rowCount(second, 1) == 1 && second.progressBar.getVisibility() == View.GONE);
        assertEquals(HOME, shown(second));
        // An unchanged count proves that the second launch rendered from the database without
        // contacting the backend.
        assertEquals(requests, backend.requestCount());
    }

    @Test
    public void aChangedDefaultMenuItemCountAsksForAPartialReset() {
        firstStart();
        // commit() writes synchronously, so the launch below already reads 2 instead of the stored
        // 3. The launch then starts ResetActivity with a PARTIAL type and finishes itself.
        PreferenceUtil.preferences.edit().putInt("main_menu_default_item_count", 2).commit();
        MainActivity second = start(null);
        Intent reset = shadowOf(second).getNextStartedActivity();
        assertEquals(ResetActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals(ResetType.PARTIAL, reset.getSerializableExtra("ResetTypeKey"));
        assertTrue(second.isFinishing());
    }

    @Test
    public void menuEditorChoicesReachTheDatabaseAndTheList() {
        // Consent is committed before the first start so that the launch reads it as already
        // given.
        PreferenceUtil.preferences.edit().putBoolean("consent_ads_cookies_new_app", true).commit();
        MainActivity activity = firstStart();
        AlertDialog dialog = tapEdit(activity, 0);
        ListView list = choices(dialog.getWindow().getDecorView());
        // All seven menu items are offered, one choice per menu row shown.
        assertEquals(7, list.getAdapter().getCount());
        // Clicking Weather unchecks it, because it is currently visible; the change is only
        // applied by the positive button.
        list.performItemClick(null, position(list, "Weather"), 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> rowCount(activity, 0) == 6);
        // The choice is stored as isVisible 0 on the weather row, as well as dropping the row from
        // the list.
        assertEquals(0, number("SELECT isVisible FROM main_menu_item_table WHERE main_menu_item_id = ?", "weather"));
        assertFalse(shown(activity).contains("Weather"));
        assertFalse(dialog.isShowing());
        // The analytics instance in these tests records logged event names in its events list,
        // which is searched here.
        assertTrue(FirebaseAnalytics.getInstance(activity).events.contains("HomeEditClicked_MENU"));
    }

    /**
     * Only rows currently attached to the section's inner RecyclerView are searched. Titles are
     * compared with contentEquals because getText returns a CharSequence. The started intent is
     * read with getNextStartedActivityForResult, which also consumes it.
     */
    private static ShadowActivity.IntentForResult tapRow(MainActivity activity, int section, String title) {
        shown(activity);
        RecyclerView main = activity.findViewById(R.id.rv_main);
        RecyclerView rows = main.getChildAt(section).findViewById(section == 0 ? R.id.rv_menu_items : R.id.rv_source_items);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (title.contentEquals(((TextView) row.findViewById(R.id.tv_grid_title)).getText())) {
                row.performClick();
                return shadowOf(activity).getNextStartedActivityForResult();
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void tappingAMenuItemOrASourceOpensItsScreenForResult() {
        MainActivity activity = firstStart();
        ShadowActivity.IntentForResult settings = tapRow(activity, 0, "Settings");
        // Settings and source rows are both expected to use request code 2020, the code that
        // onActivityResult is later called with.
        assertEquals(2020, settings.requestCode);
        assertEquals("com.valtedor.news.view_layer.settings.activities.SettingsActivity", settings.intent.getComponent().getClassName());
        ShadowActivity.IntentForResult local = tapRow(activity, 0, "Local news");
        assertEquals("com.valtedor.news.view_layer.headlines.activities.HeadlinesMajorActivity", local.intent.getComponent().getClassName());
        assertEquals(NewsScope.LocalNews, ((NewsQuery) local.intent.getParcelableExtra("ViewContextKey")).scope);
        // The list is titled as the home screen names the item.
        assertEquals("Local news", ((NewsQuery) local.intent.getParcelableExtra("ViewContextKey")).language);
        // Its options menu's Report names it so too.
        assertEquals("Local news", ((NewsQuery) local.intent.getParcelableExtra("ViewContextKey")).sourceName);
        ShadowActivity.IntentForResult source = tapRow(activity, 1, "Ikiriho");
        assertEquals(2020, source.requestCode);
        assertEquals("com.valtedor.news.view_layer.headlines.activities.HeadlinesMajorActivity", source.intent.getComponent().getClassName());
        // The source row passes its lowercase id, ikiriho, as the categoryId, not its title.
        assertEquals("ikiriho", ((NewsQuery) source.intent.getParcelableExtra("ViewContextKey")).categoryId);
    }

    @Test
    public void eventsAndWeatherOpenTheirStoredPageOfTheDevicesLanguageElseTheFirstOne() {
        MainActivity activity = firstStart();
        Intent events = tapRow(activity, 0, "Events").intent;
        assertEquals(Intent.ACTION_VIEW, events.getAction());
        assertEquals("https://events.test/en", events.getDataString());
        assertEquals("https://weather.test/rn", tapRow(activity, 0, "Weather").intent.getDataString());
    }

    @Test
    public void sourceNotificationOpensThatSource() {
        firstStart();
        // Iwacu is stored but not featured, so this notification reaches a source that has no row
        // on the home screen.
        Intent notification = new Intent().putExtra("NotificationIntentKey", "Source").putExtra("NotificationIntentDestinationKey", "iwacu");
        MainActivity activity = start(notification);
        ShadowActivity shadow = shadowOf(activity);
        // Unlike the menu notification below, the source is opened asynchronously, so the test
        // waits for the started intent to appear.
        until(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult opened = shadow.getNextStartedActivityForResult();
        assertEquals(2020, opened.requestCode);
        assertEquals("com.valtedor.news.view_layer.headlines.activities.HeadlinesMajorActivity", opened.intent.getComponent().getClassName());
        assertEquals("iwacu", ((NewsQuery) opened.intent.getParcelableExtra("ViewContextKey")).categoryId);
    }

    @Test
    public void menuAndUpdateNotificationsOpenTheMenuItemOrTellOfTheUpdate() {
        firstStart();
        // The kind is spelled MENU here and Menu below, and the destination Sports here while the
        // item id is sports. Both launches open a headlines screen, so the matching here does not
        // depend on case.
        MainActivity menu = start(new Intent().putExtra("NotificationIntentKey", "MENU").putExtra("NotificationIntentDestinationKey", "Sports"));
        ShadowActivity.IntentForResult opened = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals("com.valtedor.news.view_layer.headlines.activities.HeadlinesMajorActivity", opened.intent.getComponent().getClassName());
        // The menu item reaches the headlines screen as its sourceId, whereas a source reaches it
        // as its categoryId.
        assertEquals("sports", ((NewsQuery) opened.intent.getParcelableExtra("ViewContextKey")).sourceId);
        // An unknown destination opens the local news.
        MainActivity unknown = start(new Intent().putExtra("NotificationIntentKey", "Menu").putExtra("NotificationIntentDestinationKey", "nowhere"));
        assertEquals(NewsScope.LocalNews, ((NewsQuery) shadowOf(unknown).getNextStartedActivityForResult().intent.getParcelableExtra("ViewContextKey")).scope);

        MainActivity update = start(new Intent().putExtra("NotificationIntentKey", "Update").putExtra("NotificationIntentDestinationKey", "store"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> !dialog.isShowing());
        // After the positive button is pressed, the notification extra is gone from the activity's
        // own intent.
        assertEquals(null, update.getIntent().getStringExtra("NotificationIntentKey"));
    }

    @Test
    public void theThirtiethLaunchAsksForAReviewUntilOneIsGiven() {
        firstStart();
        // With the delay count at 30, the launch shows the prompt and raises the count to 31.
        PreferenceUtil.preferences.edit().putInt("review_delay_count", 30).commit();
        start(null);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(31, PreferenceUtil.preferences.getInt("review_delay_count", 0));
        // The yes card both dismisses the prompt and stores the done flag.
        prompt.findViewById(R.id.cv_review_yes).performClick();
        assertFalse(prompt.isShowing());
        assertTrue(PreferenceUtil.preferences.getBoolean("app_review_done", false));

        // The done flag is set, so even at 60 no new dialog is created, and the latest dialog is
        // still the earlier prompt.
        PreferenceUtil.preferences.edit().putInt("review_delay_count", 60).commit();
        start(null);
        assertEquals(prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void fetchErrorShowsOneErrorDialogWhoseRetryFetchesAgain() {
        PreferenceUtil.preferences.edit().putBoolean("consent_ads_cookies_new_app", true).commit();
        // A stored user the backend never issued: it refuses the fetch.
        new SaveUserCredentialsHandler(new UserInitiateListener() {
            @Override public void onConnectionError() { }
            @Override public void onFetchError() { }
            @Override public void onUserSuccess() { }
        }).invoke(new UserInitiateResponse("unknown", "unknown"));
        MainActivity activity = start(null);
        // The failure arrives asynchronously, so the test waits until a dialog is actually
        // showing.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Try again", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        List<String> events = FirebaseAnalytics.getInstance(activity).events;
        // One refused fetch produces exactly one analytics event and exactly one dialog.
        assertEquals(1, Collections.frequency(events, "ServerErrorPopup_MainActivity"));
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // events is the same list instance read earlier, so the retry's second failure is counted
        // here once it is logged.
        until(() -> Collections.frequency(events, "ServerErrorPopup_MainActivity") == 2);
    }

    @Test
    public void theSourceEditorPicksTheSourcesTheSectionShows() {
        MainActivity activity = firstStart();
        AlertDialog editor = tapEdit(activity, 1);
        ListView list = choices(editor.getWindow().getDecorView());
        // Both stored sources are offered, featured or not.
        assertEquals(2, list.getAdapter().getCount());
        // Iwacu starts unchecked and Ikiriho starts checked, so these two clicks swap them,
        // leaving only Iwacu in the section.
        list.performItemClick(null, position(list, "Iwacu"), 0);
        list.performItemClick(null, position(list, "Ikiriho"), 0);
        editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> shown(activity).endsWith("Sources\n  Iwacu\n"));
    }

    @Test
    public void afterDeleteDataTheHomeScreenRegistersAgain() {
        firstStart();
        // The id is read before deletion so that it can be compared with the id issued at the next
        // registration.
        String deletedUser = AuthRequestFactory.create().getUserId();
        controllers.add(Robolectric.buildActivity(DeleteActivity.class).setup());
        // Deletion runs asynchronously; the test waits for its confirmation message before
        // launching the home screen again.
        until(() -> ShadowDialog.getLatestDialog() != null
                && "Your data has been deleted.".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()));
        // firstStart again expects three new requests, which shows that the home screen registers
        // a new user after the data is deleted.
        MainActivity activity = firstStart();
        assertEquals(HOME, shown(activity));
        assertNotEquals(deletedUser, AuthRequestFactory.create().getUserId());
    }

    @Test
    public void partialResetKeepsTheFeaturedSources() {
        PreferenceUtil.preferences.edit().putBoolean("consent_ads_cookies_new_app", true).commit();
        MainActivity activity = firstStart();
        AlertDialog editor = tapEdit(activity, 1);
        ListView list = choices(editor.getWindow().getDecorView());
        list.performItemClick(null, position(list, "Iwacu"), 0);
        editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The editor's choice is persisted as featured 1 on Iwacu's source row.
        until(() -> number("SELECT featured FROM source_table WHERE local_source_id = ?", "iwacu") == 1);

        // The headlines screen answers that its tab needs a reset.
        activity.onActivityResult(2020, Activity.RESULT_OK, new Intent().putExtra("MainActivityResetSourceKey", MainTab.HEADLINES));
        // HEADLINES as the reset source leads to a PARTIAL reset, and MainActivity finishes
        // itself.
        Intent reset = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResetType.PARTIAL, reset.getSerializableExtra("ResetTypeKey"));
        assertTrue(activity.isFinishing());
        ActivityController<ResetActivity> resetController = Robolectric.buildActivity(ResetActivity.class, reset).setup();
        controllers.add(resetController);
        // A partial reset empties the menu items but keeps both sources, along with their featured
        // flags.
        assertEquals(0, number("SELECT COUNT(*) FROM main_menu_item_table"));
        assertEquals(2, number("SELECT COUNT(*) FROM source_table"));
        // ResetActivity hands control back to MainActivity, passing the reset type along.
        Intent back = shadowOf(resetController.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(ResetType.PARTIAL, back.getSerializableExtra("ResetTypeKey"));

        int requests = backend.requestCount();
        MainActivity restarted = start(back);
        // Seven menu rows reappear, and the sources section now shows two rows: Ikiriho plus the
        // Iwacu that was picked before the reset.
        until(() -> rowCount(restarted, 0) == 7 && rowCount(restarted, 1) == 2);
        // Only growth is checked; the exact number of requests after a partial reset is not
        // pinned.
        assertTrue(backend.requestCount() > requests);
        // The backend does not feature Iwacu.
        assertEquals(1, number("SELECT featured FROM source_table WHERE local_source_id = ?", "iwacu"));
    }

    @Test
    public void completeResetEmptiesEveryTableAndFetchesAgain() {
        firstStart();
        // COMPLETE is passed directly, without going through MainActivity, so the test exercises
        // only ResetActivity's clearing and handback.
        Intent reset = new Intent().putExtra("ResetTypeKey", ResetType.COMPLETE);
        ActivityController<ResetActivity> resetController = Robolectric.buildActivity(ResetActivity.class, reset).setup();
        controllers.add(resetController);
        assertEquals(0, number("SELECT COUNT(*) FROM source_table"));
        assertEquals(0, number("SELECT COUNT(*) FROM main_menu_item_table"));
        Intent back = shadowOf(resetController.get()).getNextStartedActivity();
        assertEquals(ResetType.COMPLETE, back.getSerializableExtra("ResetTypeKey"));
        MainActivity restarted = start(back);
        // With every table emptied, the restart has to fetch again and shows the backend's single
        // featured source.
        until(() -> rowCount(restarted, 1) == 1);
        assertEquals(HOME, shown(restarted));
    }
}
