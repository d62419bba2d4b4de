package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.util.CursorUtil;

import app.news.LinkUtils;
import app.news.NewsQuery;
import app.news.NewsScope;

import analytics.AnalyticsNames;

import application.AppContext;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valtedor.news.data_layer.repository.AppRoomDatabase;

import database.MenuNameResolver;

import java.util.Locale;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import model.MainMenuItem;
import model.SourceEntity;

import navigation.NavigationAction;

import prefs.PreferenceUtil;

/**
 * Shared base of the app's helper classes and home of its static helpers.
 */
public abstract class AppUtils {
    public AppUtils(int kind) {
    }

    /**
     * Opens the home screen with a push message's type ("Menu", "Source" or "Update") and
     * destination, which the home screen acts on.
     */
    public static Intent createNotificationIntent(Context context, Map<String, String> data) {
        // A missing type or destination key leaves that extra null.
        Intent intent = new Intent();
        // The activity is named by a string, so renaming it breaks this intent with no compile
        // error.
        intent.setClassName(context, "com.valtedor.news.view_layer.home.activities.MainActivity");
        intent.putExtra("NotificationIntentKey", data.get("type"));
        intent.putExtra("NotificationIntentDestinationKey", data.get("destination"));
        return intent;
    }

    /**
     * Starts a coroutine block (a suspend lambda) in the scope.
     */
    public static Job launch(CoroutineScope scope, Function2 block) {
        // The empty context runs the block in the scope's own context; DEFAULT start schedules it
        // at once.
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /**
     * The view model's scope, cancelled when the view model is cleared.
     */
    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /**
     * Logs the choice made in a list's options menu, under the menu's event with the choice as
     * userAction.
     */
    public static void logEvent(String label, String action) {
        Bundle bundle = new Bundle();
        bundle.putString("userAction", action);
        // The label Local News gives the event OptionsMenu_Local_News.
        FirebaseAnalytics.getInstance(AppContext.get()).logEvent(AnalyticsNames.sanitize("OptionsMenu-" + label), bundle);
    }

    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /**
     * Opens a main-menu item for result 2020: settings (link type 4) and contact (7) their screens,
     * events (5) and weather (6) their stored page in the browser, every other item the headlines of
     * its key ("local" the local sources, "bookmarks" the bookmarked headlines, any other the
     * international sources of that key) under the name the home screen shows for it.
     */
    public static void openMenuItem(Activity activity, NavigationAction action) {
        MainMenuItem item = action.item;
        Intent intent = new Intent();
        if (item.getLinkType() == 4) {
            intent.setClassName(activity, "com.valtedor.news.view_layer.settings.activities.SettingsActivity");
        } else if (item.getLinkType() == 7) {
            intent.setClassName(activity, "com.valtedor.news.view_layer.contact.activities.ContactActivity");
        } else if (item.getLinkType() == 5 || item.getLinkType() == 6) {
            String page = storedPage(item.getLinkType() == 5 ? "events_table" : "weather_table");
            if (page != null) {
                LinkUtils.openLink(activity, page);
            }
            // Events and weather start no activity for result; with no stored page nothing opens.
            return;
        } else {
            // Item ids other than local and bookmarks, null included, fall to the international
            // list.
            NewsScope scope = "local".equals(item.getId()) ? NewsScope.LocalNews : "bookmarks".equals(item.getId()) ? NewsScope.BookmarkedNews : NewsScope.InterNews;
            intent.setClassName(activity, "com.valtedor.news.view_layer.headlines.activities.HeadlinesMajorActivity");
            // For a list of sources the query carries the content type in sourceId and the country in
            // query, as NewsApiRepository.fetchHeadlines and the list screen read them.
            String name = MenuNameResolver.resolve(activity, item.getId());
            intent.putExtra("ViewContextKey", new NewsQuery(scope, name, item.getLink(), "bi", name, null, null, null));
        }
        activity.startActivityForResult(intent, 2020);
    }

    /**
     * The stored page (events_table or weather_table) of the device's language, else the first one
     * stored; null when none is.
     */
    private static String storedPage(String table) {
        // A matching language compares as 1, so DESC puts it first, then lowest rowid: with rows
        // en then fr and language fr the fr row wins; with de, the en row.
        try (Cursor cursor = AppRoomDatabase.fallbackMigration.getDatabase().query("SELECT url FROM " + table
                + " ORDER BY language = ? DESC, rowid LIMIT 1", new Object[]{Locale.getDefault().getLanguage()})) {
            // The cursor is closed on every path by the try block.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * Opens the headlines of a local source for result 2020.
     */
    public static void openSource(Activity activity, SourceEntity source) {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.valtedor.news.view_layer.headlines.activities.HeadlinesMajorActivity");
        // For one source the local source id goes in categoryId and its web page in topic.
        intent.putExtra("ViewContextKey", new NewsQuery(NewsScope.LocalSourceNews, source.getName(), "bi", null, source.getName(), source.getId(), null, source.getLink()));
        activity.startActivityForResult(intent, 2020);
    }

    /**
     * Logs a user action to analytics, only with the user's consent.
     */
    public static void trackAction(String action) {
        // With no stored answer the consent reads as false, so nothing is logged.
        if (PreferenceUtil.preferences.getBoolean("consent_ads_cookies_new_app", false)) {
            FirebaseAnalytics.getInstance(AppContext.get()).logEvent(action, null);
        }
    }

    /**
     * A hash map's initial capacity for that many entries at the default load factor, as Kotlin
     * sizes its maps.
     */
    public static int mapCapacity(int expectedSize) {
        // Below 3 one slot is added: 0 gives 1, 2 gives 3.
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            // Keeps that many entries under the 0.75 load factor: 12 gives 17, 100 gives 134.
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        // From 2^30 entries on, the largest int is returned.
        return Integer.MAX_VALUE;
    }
}
