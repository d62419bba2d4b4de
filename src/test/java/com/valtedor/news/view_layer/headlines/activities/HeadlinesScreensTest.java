/*
 * Robolectric tests of the headline screens, run against a backend server that is seeded once per
 * class with two local sources, one international source and six headlines of different sources,
 * content types and ages. Before each test, the stored preferences are cleared, the Room singleton
 * is dropped, a user is registered through NewsApiRepository, and four categories are inserted.
 * Each test then opens HeadlinesMajorActivity with a NewsQuery in the "ViewContextKey" extra. It
 * polls the main looper with until until the list's adapter holds the expected headlines.
 * Assertions read the views, the backend's request count and the stored rows through number. Every
 * opened controller is kept in controllers so that closeScreens can tear it down and close the
 * database.
 */
package com.valtedor.news.view_layer.headlines.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import adapters.HeadlinesAdapter;

import app.headlines.HeadlineDetailFragment;
import app.headlines.HeadlinesListFragment;
import app.news.NewsQuery;
import app.news.NewsScope;

import backend.NewsBackendServer;

import com.valtedor.news.data_layer.api.NewsApiRepository;
import com.valtedor.news.data_layer.api.UserInitiateListener;
import com.valtedor.news.data_layer.repository.AppRoomDatabase;

import database.MenuNameResolver;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import model.HeadlineItem;
import model.InternationalSource;
import model.SourceEntity;

import nl.sentongo.burundi_newspapers.R;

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
import org.robolectric.shadows.ShadowLooper;

import prefs.PreferenceUtil;

@RunWith(RobolectricTestRunner.class)
public class HeadlinesScreensTest {
    /**
     * One day in milliseconds, used to place a headline ten days back, past the content age.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    /**
     * Shared by all tests and started once in startBackend, so request counts grow across tests;
     * tests compare against a count taken just before the step they check, never against zero.
     */
    private static NewsBackendServer backend;
    /**
     * Every activity a test builds is added here, including extra ones such as the bookmarks list
     * or the minor page, so that each gets paused, stopped and destroyed after the test.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        // The auth code comes from a system property and is passed straight to the server.
        backend = new NewsBackendServer(System.getProperty("apprecords.auth_code"));
        backend.set("bi", "databaseVersion", 1);
        // Both local sources go in as the same kind of entity; which of them feed a list is
        // decided by the categories inserted before each test, not here.
        backend.add("bi", "localSources", new SourceEntity("iwacu", "Iwacu", "https://iwacu.test", true, false));
        backend.add("bi", "localSources", new SourceEntity("ikiriho", "Ikiriho", "https://ikiriho.test", true, false));
        // The international source has no categories, so its headline bbc-1 can reach no local
        // list.
        backend.add("bi", "internationalSources", new InternationalSource("bbc", 1, List.of()));
        long now = System.currentTimeMillis();
        // The offsets of 1000 to 5000 ms fix the newest-first order: iwacu-1, iwacu-2, ikiriho-1,
        // iwacu-sport, bbc-1; iwacu-old is ten days older than all of them.
        backend.addHeadline("bi", headline("iwacu-1", "iwacu", "iwacu-politics", "news", now - 1000));
        backend.addHeadline("bi", headline("iwacu-2", "iwacu", "iwacu-economy", "news", now - 2000));
        backend.addHeadline("bi", headline("ikiriho-1", "ikiriho", "ikiriho-news", "news", now - 3000));
        backend.addHeadline("bi", headline("iwacu-sport", "iwacu", "iwacu-sport", "sport", now - 4000));
        backend.addHeadline("bi", headline("iwacu-old", "iwacu", "iwacu-politics", "news", now - 10 * DAY));
        backend.addHeadline("bi", headline("bbc-1", "bbc", "bbc-news", "news", now - 5000));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Builds a headline whose title is "Title " plus the id and whose source name is the source id
     * in upper case, so "iwacu" is shown as "IWACU" in the detail's publisher line and title.
     */
    private static HeadlineItem headline(String id, String sourceId, String categoryId, String contentType, long date) {
        // The newest headline's content has no style element.
        String content = id.equals("iwacu-1") ? "<p>The new clinic</p>" : "<html><head><style></style></head><body>" + id + "</body></html>";
        return new HeadlineItem(id, "Title " + id, content, sourceId,
                sourceId.toUpperCase(), "bi", categoryId, categoryId, contentType, "https://h.test/" + id, null, null, null, date, null);
    }

    @Before
    public void freshInstallWithItsCategories() {
        // Robolectric leaves the application without the manifest's theme, which dialogs on the
        // application's context take.
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme);
        // commit rather than apply, so the cleared settings are written before the activity reads
        // them.
        PreferenceUtil.preferences.edit().clear().commit();
        // Closing and nulling the singleton makes the next access open a new database, so stored
        // headlines and bookmarks from an earlier test are not carried over.
        if (AppRoomDatabase.INSTANCE != null) {
            AppRoomDatabase.INSTANCE.close();
            AppRoomDatabase.INSTANCE = null;
        }
        // A one-element array, because the anonymous listener can only write to an effectively
        // final variable.
        final boolean[] registered = new boolean[1];
        NewsApiRepository.INSTANCE.userInitiate(new UserInitiateListener() {
            @Override public void onConnectionError() { }
            @Override public void onFetchError() { }
            @Override public void onUserSuccess() { registered[0] = true; }
        });
        // Both error callbacks leave the flag false, so a failed registration ends in until's
        // "timed out" failure rather than a silent pass.
        until(() -> registered[0]);
        // The categories the home screen stored: which feed the local list, which a source's page.
        category("iwacu-politics", "iwacu", "news", true, true);
        // Only the last flag is what the local list's edit picker ticks: politics and ikiriho-news
        // have it, economy does not. The local list still shows iwacu-2, because a ticked category
        // brings in every news headline of its source.
        category("iwacu-economy", "iwacu", "news", true, false);
        category("ikiriho-news", "ikiriho", "news", false, true);
        category("iwacu-sport", "iwacu", "sport", false, true);
    }

    /**
     * Writes one row straight into category_table with positional values, so the argument order
     * must match the table's column order; the booleans are stored as 1 or 0.
     */
    private static void category(String id, String sourceId, String contentType, boolean featuredLocal, boolean featuredInternational) {
        new MenuNameResolver(0, 0).getDatabase().getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO category_table VALUES (?,?,?,?,1,?,?,?,?,'bi')",
                new Object[]{id, id, sourceId, sourceId, contentType, "https://c.test/" + id, featuredLocal ? 1 : 0, featuredInternational ? 1 : 0});
    }

    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> controller : controllers) {
            // Reverses setup's lifecycle in order for every controller, so no screen keeps
            // observing the database once it is closed.
            controller.pause().stop().destroy();
        }
        AppRoomDatabase.INSTANCE.close();
        AppRoomDatabase.INSTANCE = null;
    }

    private HeadlinesMajorActivity open(NewsQuery query) {
        // The query travels as the "ViewContextKey" parcelable extra, the same key the sources
        // page test reads back from the intent the header starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeadlinesMajorActivity.class).putExtra("ViewContextKey", query);
        // setup runs create, start, resume and visible, so the list fragment is attached before
        // this returns; its items still arrive later on the main looper.
        ActivityController<HeadlinesMajorActivity> controller = Robolectric.buildActivity(HeadlinesMajorActivity.class, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** The local list: content type "news" of the country "bi". */
    private static NewsQuery localNews() {
        return new NewsQuery(NewsScope.LocalNews, "Local news", "news", "bi", "Local news", null, null, null);
    }

    private static HeadlinesListFragment list(Activity activity) {
        // Looks up the fragment by its tag in the major activity; the minor activity uses another
        // tag.
        return (HeadlinesListFragment) ((HeadlinesMajorActivity) activity).getSupportFragmentManager().findFragmentByTag("Headlines_List_Fragment_Major");
    }

    private static HeadlinesAdapter adapter(Activity activity) {
        HeadlinesListFragment list = list(activity);
        // Returns null while the fragment or its RecyclerView does not exist yet, so until
        // conditions can poll it before the screen is ready without throwing.
        return list == null || list.recyclerView == null ? null : (HeadlinesAdapter) list.recyclerView.getAdapter();
    }

    private static List<String> ids(Activity activity) {
        List<String> ids = new ArrayList<>();
        // getItems holds headlines only, while getItemCount may count more rows: on a source's
        // page, two headlines under two headers give four.
        for (Object headline : adapter(activity).getItems()) {
            ids.add(((HeadlineItem) headline).getId());
        }
        return ids;
    }

    /**
     * Runs a single-value query on the current database; a NULL in the first column comes back as
     * -1, which keeps it apart from a stored 0.
     */
    private static long number(String sql, Object... arguments) {
        try (Cursor cursor = AppRoomDatabase.INSTANCE.query(sql, arguments)) {
            cursor.moveToFirst();
            return cursor.isNull(0) ? -1 : cursor.getLong(0);
        }
    }

    /**
     * Each of up to 500 rounds advances the main looper by 20 ms of its own clock and sleeps 10 ms
     * of real time, so background work can post its result. The condition is checked after each
     * advance, and the test fails after about five seconds of real sleeping.
     */
    private static void until(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /**
     * Measures and lays out the whole window at an exact 1080 by 4000 pixels, because Robolectric
     * performs no layout pass by itself, and getChildAt on a RecyclerView returns null until one
     * has run.
     */
    private static void layout(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    /** Taps the options menu's entry of the list. */
    private static void tapOption(Activity activity, int entry) {
        // A fresh menu is inflated by the list fragment itself on every call. Performing
        // action_menu on it opens a dialog, which must exist before the entry can be found in it.
        MenuBuilder menu = new MenuBuilder(activity);
        list(activity).onCreateOptionsMenu(menu, activity.getMenuInflater());
        menu.performIdentifierAction(R.id.action_menu, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(entry).performClick();
    }

    /** The activity whose window a dialog was built on. */
    private static Context builtOn(Dialog dialog) {
        // Walks the ContextWrapper chain down to the Activity. It expects every context on the way
        // to be a wrapper until an Activity is reached.
        Context context = dialog.getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    @Test
    public void theLocalListShowsTheBackendsRecentHeadlinesOfItsSourcesAndStoresThem() {
        HeadlinesMajorActivity activity = open(localNews());
        // Waits on the headline count, not merely on the adapter's presence, because the adapter
        // may be set before the fetch result arrives.
        until(() -> adapter(activity) != null && adapter(activity).getItems().size() == 3);
        // The categories featured in the local news name its sources, Iwacu and Ikiriho: their news,
        // newest first; not Iwacu's sport, another content type, nor its headline past the content
        // age, nor the international source's.
        assertEquals(List.of("iwacu-1", "iwacu-2", "ikiriho-1"), ids(activity));
        // Exactly the three shown headlines are stored; iwacu-sport, iwacu-old and bbc-1 were not
        // kept.
        assertEquals(3, number("SELECT COUNT(*) FROM headlines_table"));
        assertEquals("Local news", activity.getSupportActionBar().getTitle().toString());
        // The loading view is hidden once the items have arrived.
        assertEquals(View.GONE, activity.loadingView.getVisibility());
    }

    @Test
    public void aSourcesPageListsOnlyThatSourcesFeaturedCategoriesUnderTheirHeaders() {
        NewsQuery iwacu = new NewsQuery(NewsScope.LocalSourceNews, "Iwacu", "bi", "news", "Iwacu", "iwacu", null, "https://iwacu.test");
        HeadlinesMajorActivity activity = open(iwacu);
        // Four rows: the headers of iwacu-politics and iwacu-economy, each followed by its one
        // headline; iwacu-sport's category is not featured on the page.
        until(() -> adapter(activity) != null && adapter(activity).getItemCount() == 4);
        assertEquals(List.of("iwacu-1", "iwacu-2"), ids(activity));
        // Every recent headline of the source is stored; the page shows its featured categories,
        // each under its header, and not its sport.
        assertEquals(3, number("SELECT COUNT(*) FROM headlines_table WHERE sourceId = 'iwacu'"));
        // The page fetched only Iwacu's headlines, so no other source's rows are stored.
        assertEquals(0, number("SELECT COUNT(*) FROM headlines_table WHERE sourceId <> 'iwacu'"));
        RecyclerView rows = list(activity).recyclerView;
        // The header row at position 0 only exists as a child view after this layout pass.
        layout(rows);
        assertEquals("iwacu-politics", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_category_header)).getText().toString());
        // The header opens the category's own page.
        rows.getChildAt(0).performClick();
        Intent category = shadowOf(activity).getNextStartedActivity();
        assertEquals(HeadlinesMinorActivity.class.getName(), category.getComponent().getClassName());
        NewsQuery query = category.getParcelableExtra("ViewContextKey");
        assertEquals(NewsScope.LocalSourceCategoryNews, query.scope);
        assertEquals("iwacu", query.categoryId);
        assertEquals("iwacu-politics", query.countryCode);
        // The category's page shows its stored headlines and fetches nothing.
        int requests = backend.requestCount();
        // The minor activity is built from the very intent the header click started, so the query
        // it reads is the one asserted above.
        ActivityController<HeadlinesMinorActivity> minor = Robolectric.buildActivity(HeadlinesMinorActivity.class, category).setup();
        controllers.add(minor);
        HeadlinesListFragment categoryList = (HeadlinesListFragment) minor.get().getSupportFragmentManager().findFragmentByTag("Headlines_List_Fragment_Minor");
        // Waits only for an adapter, not for a count, since the page reads stored rows and
        // requests nothing.
        until(() -> categoryList.recyclerView != null && categoryList.recyclerView.getAdapter() != null);
        List<String> shown = new ArrayList<>();
        for (Object headline : ((HeadlinesAdapter) categoryList.recyclerView.getAdapter()).getItems()) {
            shown.add(((HeadlineItem) headline).getId());
        }
        // Only iwacu-1 is stored in iwacu-politics; iwacu-old was never stored, being past the
        // content age.
        assertEquals(List.of("iwacu-1"), shown);
        // The request count is unchanged, which shows the page read only from the database.
        assertEquals(requests, backend.requestCount());
    }

    /** Clicks the local list's newest headline, and waits for its detail. */
    private static HeadlineDetailFragment openNewest(HeadlinesMajorActivity activity) {
        // Waiting for all three headlines makes row 0 the newest one, iwacu-1, since the list is
        // ordered newest first.
        until(() -> adapter(activity) != null && adapter(activity).getItems().size() == 3);
        RecyclerView rows = list(activity).recyclerView;
        layout(rows);
        rows.getChildAt(0).performClick();
        // Both checks are needed: the fragment is found by its tag before its view is created, and
        // callers read views from it right away.
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("Headlines_Details_Fragment") != null
                && activity.getSupportFragmentManager().findFragmentByTag("Headlines_Details_Fragment").getView() != null);
        // The fragment is returned only once its view exists.
        return (HeadlineDetailFragment) activity.getSupportFragmentManager().findFragmentByTag("Headlines_Details_Fragment");
    }

    @Test
    public void aClickedHeadlineOpensItsDetailWhereItIsBookmarkedAndUnbookmarked() {
        // The publisher row is written before the screen opens, so the detail finds Iwacu's
        // contact details among the stored publishers.
        new MenuNameResolver(0, 0).getDatabase().getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO publisher_table VALUES ('iwacu', 'Iwacu Press', 'https://iwacu.test', 'info@iwacu.test', '+257', 1)");
        HeadlinesMajorActivity activity = open(localNews());
        HeadlineDetailFragment detail = openNewest(activity);
        View page = detail.getView();
        assertEquals("Title iwacu-1", ((TextView) page.findViewById(R.id.tv_headline_detail_title)).getText().toString());
        // "IWACU" comes from the upper-cased source name given to every headline by headline.
        assertEquals("Published by IWACU", ((TextView) page.findViewById(R.id.tv_headline_detail_publisher)).getText().toString());
        // While the detail is shown, the action bar carries the source name in place of the list's
        // title.
        assertEquals("IWACU", activity.getSupportActionBar().getTitle().toString());
        // The publisher's contact details come from the stored publishers.
        until(() -> page.findViewById(R.id.cv_publisher_contact_details).getVisibility() == View.VISIBLE);
        assertEquals("Iwacu Press", ((TextView) page.findViewById(R.id.tv_publisher_name)).getText().toString());
        assertEquals("info@iwacu.test", ((TextView) page.findViewById(R.id.tv_publisher_email)).getText().toString());

        MenuBuilder menu = new MenuBuilder(activity);
        // The detail's options menu is inflated into a fresh MenuBuilder, so its items can be
        // selected directly without a toolbar.
        detail.onCreateOptionsMenu(menu, activity.getMenuInflater());
        // The first selection bookmarks the headline, and the stored flag changes at once.
        assertTrue(detail.onOptionsItemSelected(menu.findItem(R.id.action_bookmark)));
        assertEquals(1, number("SELECT isBookmarked FROM headlines_table WHERE headlineId = 'iwacu-1'"));
        // SQLite treats a non-zero isBookmarked as true, so this counts every bookmarked row and
        // proves that only one was set.
        assertEquals(1, number("SELECT COUNT(*) FROM headlines_table WHERE isBookmarked"));
        // A second activity is opened while the first stays open; both are torn down after the
        // test.
        HeadlinesMajorActivity bookmarks = open(new NewsQuery(NewsScope.BookmarkedNews, "Bookmarks", null, null, null, null, null, null));
        until(() -> adapter(bookmarks) != null);
        assertEquals(List.of("iwacu-1"), ids(bookmarks));
        // The empty-bookmarks card is hidden while there is a bookmark to list.
        assertEquals(View.GONE, list(bookmarks).bookmarkCard.getVisibility());
        // Selecting the same item again toggles the flag back to 0.
        assertTrue(detail.onOptionsItemSelected(menu.findItem(R.id.action_bookmark)));
        assertEquals(0, number("SELECT isBookmarked FROM headlines_table WHERE headlineId = 'iwacu-1'"));
        // The bookmarks list empties without being reopened, so it follows changes in the stored
        // flag.
        until(() -> adapter(bookmarks).getItemCount() == 0);
        // With no bookmarks left, the empty-bookmarks card comes back.
        assertEquals(View.VISIBLE, list(bookmarks).bookmarkCard.getVisibility());

        // Back closes the detail and the list's title returns.
        activity.getSupportFragmentManager().popBackStack();
        // The title is checked only after the detail fragment has gone from the fragment manager.
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("Headlines_Details_Fragment") == null);
        assertEquals("Local news", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void theDarkThemeStylesContentThatHasNoStyleElement() {
        // The theme value is stored before the activity opens, so the detail reads it when it
        // builds the page.
        PreferenceUtil.preferences.edit().putInt("app_theme", 1).commit();
        HeadlinesMajorActivity activity = open(localNews());
        HeadlineDetailFragment detail = openNewest(activity);
        // iwacu-1 is the only headline whose content has no style element, so the link style
        // wrapped in a style element is put in front of its content.
        assertEquals("<style>" + detail.linkStyle + "</style><p>The new clinic</p>", detail.contentHtml);
    }

    @Test
    public void theOptionsMenusReportMailsTheContactAddressWhenAMailAppIsThere() {
        PreferenceUtil.preferences.edit().putString("email", "news@example.test").commit();
        // Registers an activity that resolves exactly this mailto intent, so the package manager
        // reports a mail app for the contact address.
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:news@example.test")), mailApp);
        HeadlinesMajorActivity activity = open(localNews());
        until(() -> adapter(activity) != null);
        tapOption(activity, R.id.action_report);
        // The options menu was built on the activity on screen.
        assertSame(activity, builtOn(ShadowDialog.getLatestDialog()));
        // The mail intent is taken from the application's shadow, as the started activity is
        // recorded on the application rather than on this activity.
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:news@example.test", mail.getDataString());
        // The mail text is the list's title followed by " - Report a problem".
        assertEquals("Local news - Report a problem", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutAConnectionTheRefreshShowsTheConnectionDialog() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as no connection, so the opening fetch does not run.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        int requests = backend.requestCount();
        HeadlinesMajorActivity activity = open(localNews());
        until(() -> adapter(activity) != null);
        // Nothing was fetched and the fresh install stored nothing, so the list is empty.
        assertEquals(0, adapter(activity).getItemCount());
        tapOption(activity, R.id.action_refresh);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's title is read from its shadow, since AlertDialog offers no getter for it.
        assertEquals("No connection", shadowOf(dialog).getTitle().toString());
        // Neither opening the list nor the refresh reached the backend.
        assertEquals(requests, backend.requestCount());
    }

    @Test
    public void theOptionsMenusRefreshFetchesAgain() {
        HeadlinesMajorActivity activity = open(localNews());
        until(() -> adapter(activity) != null && adapter(activity).getItems().size() == 3);
        // A stored headline goes away; the refresh brings it back from the backend.
        AppRoomDatabase database = AppRoomDatabase.INSTANCE;
        // The delete goes through the Room database's own transaction, so ending it notifies the
        // list's observer, which then drops ikiriho-1.
        database.beginTransaction();
        database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM headlines_table WHERE headlineId = 'ikiriho-1'");
        database.setTransactionSuccessful();
        database.endTransaction();
        until(() -> adapter(activity).getItems().size() == 2);
        int requests = backend.requestCount();
        tapOption(activity, R.id.action_refresh);
        until(() -> adapter(activity).getItems().size() == 3);
        assertEquals(List.of("iwacu-1", "iwacu-2", "ikiriho-1"), ids(activity));
        // The refresh made exactly one request, and its result restored ikiriho-1 in its place by
        // date.
        assertEquals(requests + 1, backend.requestCount());
        // The options dialog was closed once its entry was chosen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theOptionsMenusEditChangesWhichSourcesFeedTheList() {
        HeadlinesMajorActivity activity = open(localNews());
        until(() -> adapter(activity) != null && adapter(activity).getItems().size() == 3);
        tapOption(activity, R.id.action_edit);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertSame(activity, builtOn(dialog));
        // The picker's list is found by walking the dialog's window, since the dialog holds no
        // reference to it.
        ListView choices = choices(dialog.getWindow().getDecorView());
        // The local news' categories of its content type, ticked when they feed the list.
        assertEquals(3, choices.getAdapter().getCount());
        assertTrue(choices.isItemChecked(0));
        assertFalse(choices.isItemChecked(1));
        assertTrue(choices.isItemChecked(2));
        // Clicking position 2 unticks ikiriho-news, leaving Ikiriho with no ticked category.
        choices.performItemClick(null, 2, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With Ikiriho unticked, only Iwacu feeds the list: iwacu-1 and iwacu-2.
        until(() -> adapter(activity).getItems().size() == 2);
        assertEquals(List.of("iwacu-1", "iwacu-2"), ids(activity));
        // The picker wrote the change to the stored flag of the unticked category only.
        assertEquals(0, number("SELECT featuredInternational FROM category_table WHERE category_id = 'ikiriho-news'"));
        assertEquals(1, number("SELECT featuredInternational FROM category_table WHERE category_id = 'iwacu-politics'"));

        // A later change to the headlines reaches the list through the chosen sources' query
        // alone: no list shown after it holds the unticked source's headline.
        AppRoomDatabase database = AppRoomDatabase.INSTANCE;
        // Moving ikiriho-1's date by one millisecond is a change to the headlines table that Room
        // reports to every observer of it.
        database.beginTransaction();
        database.getOpenHelper().getWritableDatabase().execSQL(
                "UPDATE headlines_table SET localDate = localDate + 1 WHERE headlineId = 'ikiriho-1'");
        database.setTransactionSuccessful();
        database.endTransaction();
        List<List<String>> shown = new ArrayList<>();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // A hundred 10 ms sleeps give the background query about a second of real time to post its
        // result.
        for (int i = 0; i < 100; i++) {
            // Runs each main-looper task that is already due, one at a time, and records the list
            // after each, so a list briefly holding ikiriho-1 would be caught. A zero next task
            // time is taken as nothing scheduled.
            while (!looper.getNextScheduledTaskTime().isZero() && looper.getNextScheduledTaskTime().toMillis() <= SystemClock.uptimeMillis()) {
                looper.runOneTask();
                shown.add(ids(activity));
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // At least one task must have run, or the loop checked nothing.
        assertFalse(shown.isEmpty());
        for (List<String> list : shown) {
            assertEquals(List.of("iwacu-1", "iwacu-2"), list);
        }

        // With no box ticked the picker writes nothing and tells so, on the activity on screen.
        tapOption(activity, R.id.action_edit);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // Runs what the dialog posted, so its list of choices is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView remaining = choices(again.getWindow().getDecorView());
        assertTrue(remaining.isItemChecked(0));
        // Position 0 was the only ticked choice left, so unticking it leaves none.
        remaining.performItemClick(null, 0, 0);
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.error_selection_title), shadowOf(error).getTitle().toString());
        // The error dialog is built on the activity on screen, like the picker itself.
        assertSame(activity, builtOn(error));
        // The flag of iwacu-politics is still 1, so the empty choice was not written.
        assertEquals(1, number("SELECT featuredInternational FROM category_table WHERE category_id = 'iwacu-politics'"));
    }

    @Test
    public void aHeadlineSwipedAwayLeavesTheList() {
        HeadlinesMajorActivity activity = open(localNews());
        until(() -> adapter(activity) != null && adapter(activity).getItems().size() == 3);
        RecyclerView rows = list(activity).recyclerView;
        // Let go slowly past half the width: the headline slides out and leaves the list.
        swipe(rows, 800);
        until(() -> adapter(activity).getItems().size() == 2);
        // The swiped first row was iwacu-1; the rest keep their order.
        assertEquals(List.of("iwacu-2", "ikiriho-1"), ids(activity));
        // Dragged all the way out, it has nothing left to slide and leaves the list as well.
        swipe(rows, 1500);
        until(() -> adapter(activity).getItems().size() == 1);
        // The second swipe removed iwacu-2, which had become the first row.
        assertEquals(List.of("ikiriho-1"), ids(activity));
    }

    /** Drags the list's first row sideways from x 50 to toX, and lets it go two seconds later. */
    private static void swipe(RecyclerView rows, int toX) {
        // Layout first, so that row 0 exists and has a position to aim at.
        layout(rows);
        View first = rows.getChildAt(0);
        // The touch runs along the vertical middle of the first row.
        float y = first.getTop() + first.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 50, y, 0));
        // Moves in 100-pixel steps, each timed x milliseconds after the start. With toX 800 there
        // are eight moves past the 540-pixel half of a 1080-wide list; with 1500 the last moves
        // pass the list's right edge.
        for (int x = 100; x <= toX; x += 100) {
            rows.dispatchTouchEvent(MotionEvent.obtain(start, start + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The release comes 2000 ms after the press, long after the last move, so the fling speed
        // is low and only the distance decides the swipe.
        rows.dispatchTouchEvent(MotionEvent.obtain(start, start + 2000, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void aPagesVideoGoesFullscreenWithTheSystemBarsHidden() {
        HeadlinesMajorActivity activity = open(localNews());
        HeadlineDetailFragment detail = openNewest(activity);
        View decor = activity.getWindow().getDecorView();
        // The three flags that together hide the status and navigation bars in immersive mode.
        int immersive = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        // A plain view and a callback that does nothing are enough to enter the web client's
        // fullscreen path.
        detail.webView.getWebChromeClient().onShowCustomView(new View(activity), () -> { });
        // Masks the decor's flags, so only these three must be set and any others are ignored.
        assertEquals(immersive, decor.getSystemUiVisibility() & immersive);
    }

    /**
     * Depth-first search of the view tree for the first ListView; it returns null when the tree
     * holds none.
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
}
