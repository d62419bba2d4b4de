/*
 * Periodically refreshes the main headlines list. Each run fetches again with the fragment's
 * stored ids when its tag is Headlines_List_Fragment_Major, then reposts itself after
 * refresh_frequency milliseconds, 300000 (five minutes) by default. A missing query or
 * BookmarkedNews ends the chain, and onPause removes it.
 */
package app.headlines;

import android.os.Handler;

import app.news.NewsQuery;
import app.news.NewsScope;

import kotlin.jvm.internal.Intrinsics;

import prefs.PreferenceUtil;

public final class RefreshRunnable implements Runnable {
    public final HeadlinesListFragment fragment;

    public RefreshRunnable(HeadlinesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        NewsQuery viewContext = this.fragment.viewContext;
        if (viewContext != null && viewContext.scope != NewsScope.BookmarkedNews) {
            HeadlinesListFragment fragment = this.fragment;
            // Only the main headlines list refreshes from the server.
            if (Intrinsics.areEqual(fragment.getTag(), "Headlines_List_Fragment_Major")) {
                fragment.fetchHeadlines(fragment.headlines);
            }
            Handler mainHandler = this.fragment.handler;
            mainHandler.postDelayed(RefreshRunnable.this, PreferenceUtil.preferences.getLong("refresh_frequency", 300000L));
        }
    }
}
