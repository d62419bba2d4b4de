package com.valtedor.news.view_layer.home.activities;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.NewsBackendServer;

import com.valtedor.news.data_layer.repository.AppRoomDatabase;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import model.Category;
import model.Event;
import model.HeadlineItem;
import model.InternationalSource;
import model.Publisher;
import model.SourceEntity;
import model.Weather;

import nl.sentongo.burundi_newspapers.R;

import prefs.PreferenceUtil;

/**
 * What the home screen's tests and its start share: the stand-in backend with a few sources,
 * waiting for the app's background work, and the screen's sections and rows as text.
 */
final class HomeScreenFixture {
    /**
     * Only static helpers; never instantiated.
     */
    private HomeScreenFixture() {
    }

    /**
     * The backend with two local sources (Ikiriho featured), one international source with a
     * category, a publisher, events in two languages, weather in one other, a contact address and a
     * headline.
     */
    static NewsBackendServer startBackend() throws IOException {
        NewsBackendServer backend = new NewsBackendServer(System.getProperty("apprecords.auth_code"));
        backend.add("bi", "localSources", new SourceEntity("iwacu", "Iwacu", "https://iwacu.test", true, false));
        backend.add("bi", "localSources", new SourceEntity("ikiriho", "Ikiriho", "https://ikiriho.test", true, true));
        backend.add("bi", "nonAdSenseLocalSources", "iwacu");
        backend.add("bi", "internationalSources", new InternationalSource("sports", 1,
                List.of(new Category("bbc-sport", "Sport", "bbc", "BBC", false, "sports", "https://bbc.test/sport", false, true, "gb"))));
        backend.add("bi", "publishers", new Publisher("iwacu", "Iwacu", "https://iwacu.test", "info@iwacu.test", "+25722000000", 1));
        backend.add("bi", "events", new Event("fr", "https://events.test/fr"));
        backend.add("bi", "events", new Event("en", "https://events.test/en"));
        backend.add("bi", "weather", new Weather("rn", "https://weather.test/rn"));
        backend.set("bi", "contact", "news@example.test");
        backend.addHeadline("bi", new HeadlineItem("h1", "Rains in Bujumbura", "", "iwacu", "Iwacu", "bi", "c", "News", "news",
                "https://iwacu.test/h1", null, null, null, System.currentTimeMillis(), null));
        return backend;
    }

    /**
     * A fresh install: no stored settings and no database yet.
     */
    static void freshInstall() {
        // commit() writes synchronously, so screens opened afterwards see the cleared settings.
        PreferenceUtil.preferences.edit().clear().commit();
        // The instance is closed before it is nulled, so nothing later holds a closed database.
        if (AppRoomDatabase.INSTANCE != null) {
            AppRoomDatabase.INSTANCE.close();
            AppRoomDatabase.INSTANCE = null;
        }
    }

    /**
     * Runs the main looper, where the app's results arrive, until the condition holds.
     */
    static void until(BooleanSupplier condition) {
        // Each round advances the main looper by 20 ms and sleeps 10 ms, so background threads can
        // deliver. 500 rounds mean 10 s of looper time and at least 5 s of real sleep before
        // "timed out".
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test.
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /**
     * Section 0 is the menu; any other number counts the list's rows.
     */
    static int rowCount(MainActivity activity, int section) {
        return ((RecyclerView.Adapter) (section == 0 ? activity.homeAdapter.menuAdapter : activity.homeAdapter.listAdapter)).getItemCount();
    }

    /**
     * The sections as shown: each section's title, then its rows, one a line.
     */
    static String shown(MainActivity activity) {
        // The outer list and each inner list are laid out, since their rows exist only after
        // layout. Only rows inside the 4000 px height appear in the text.
        RecyclerView main = activity.findViewById(R.id.rv_main);
        layout(main);
        StringBuilder text = new StringBuilder();
        // Child 0 uses the menu section's ids; every later child uses the source section's ids.
        for (int i = 0; i < main.getChildCount(); i++) {
            View section = main.getChildAt(i);
            TextView title = section.findViewById(i == 0 ? R.id.tv_menu_title : R.id.tv_source_title);
            text.append(title.getText()).append('\n');
            RecyclerView rows = section.findViewById(i == 0 ? R.id.rv_menu_items : R.id.rv_source_items);
            layout(rows);
            for (int j = 0; j < rows.getChildCount(); j++) {
                text.append("  ").append(((TextView) rows.getChildAt(j).findViewById(R.id.tv_grid_title)).getText()).append('\n');
            }
        }
        return text.toString();
    }

    private static void layout(ViewGroup view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }
}
