/*
 * Reacts to the server error popup and to fetch events for a HeadlinesListFragment. Each popup
 * action (cancel, try again, report) first logs an analytics event, but only for the fragment
 * tagged Headlines_List_Fragment_Major with a non-null viewContext; try again then refetches the
 * fragment's current headlines and report sends a report with the general error text.
 * onLocalDataLoaded reschedules the fragment's refresh runnable, and onFetchFinished hides the
 * activity's loading view and can finish the activity. All state lives on the fragment, whose
 * activity must be a HeadlinesBaseActivity.
 */
package app.headlines;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import analytics.AnalyticsNames;

import application.AppContext;

import dialogs.ServerErrorCallback;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

import review.ReviewHelper;

import app.home.helpers.MainTab;

import app.news.NewsQuery;

import nl.sentongo.burundi_newspapers.R;

import hosting.HeadlinesBaseActivity;

public final class HeadlinesErrorHandler implements ServerErrorCallback {
    public final HeadlinesListFragment fragment;

    public HeadlinesErrorHandler(HeadlinesListFragment headlinesListFragment) {
        this.fragment = headlinesListFragment;
    }

    @Override
    public void onCancel() {
        HeadlinesListFragment headlinesListFragment = this.fragment;
        NewsQuery newsQuery = headlinesListFragment.viewContext;
        if (newsQuery != null) {
            String context = HeadlinesListFragment.contextTitle(newsQuery);
            if (Intrinsics.areEqual(headlinesListFragment.getTag(), "Headlines_List_Fragment_Major")) {
                // E.g. a context title of Sports gives the screen name ServerErrorPopup-Sports,
                // which AnalyticsNames.toEventName turns into the logged event name; the
                // userAction parameter tells the three actions apart.
                String screenName = "ServerErrorPopup-".concat(context);
                Bundle bundle = new Bundle();
                bundle.putString("userAction", "cancel");
                String eventName = AnalyticsNames.toEventName(screenName);
                FirebaseAnalytics firebaseAnalytics = ((HeadlinesBaseActivity) headlinesListFragment.activity).firebaseAnalytics;
                firebaseAnalytics.logEvent(eventName, bundle);
            }
        }
    }

    @Override
    public void onTryAgain() {
        HeadlinesListFragment headlinesListFragment = this.fragment;
        NewsQuery newsQuery = headlinesListFragment.viewContext;
        if (newsQuery != null) {
            String context = HeadlinesListFragment.contextTitle(newsQuery);
            if (Intrinsics.areEqual(headlinesListFragment.getTag(), "Headlines_List_Fragment_Major")) {
                String screenName = "ServerErrorPopup-".concat(context);
                Bundle bundle = new Bundle();
                bundle.putString("userAction", "tryAgain");
                String eventName = AnalyticsNames.toEventName(screenName);
                FirebaseAnalytics firebaseAnalytics = ((HeadlinesBaseActivity) headlinesListFragment.activity).firebaseAnalytics;
                firebaseAnalytics.logEvent(eventName, bundle);
            }
        }
        // The refetch runs even when viewContext is null or the tag differs; only the logging
        // depends on them.
        headlinesListFragment.fetchHeadlines(headlinesListFragment.headlines);
    }

    @Override
    public void onReport() {
        HeadlinesListFragment headlinesListFragment = this.fragment;
        NewsQuery newsQuery = headlinesListFragment.viewContext;
        if (newsQuery != null) {
            String context = HeadlinesListFragment.contextTitle(newsQuery);
            if (Intrinsics.areEqual(headlinesListFragment.getTag(), "Headlines_List_Fragment_Major")) {
                String screenName = "ServerErrorPopup-".concat(context);
                Bundle bundle = new Bundle();
                bundle.putString("userAction", "report");
                String eventName = AnalyticsNames.toEventName(screenName);
                FirebaseAnalytics firebaseAnalytics = ((HeadlinesBaseActivity) headlinesListFragment.activity).firebaseAnalytics;
                firebaseAnalytics.logEvent(eventName, bundle);
            }
        }
        // The report goes through the application context with the general error string,
        // independent of the logging above.
        ReviewHelper.INSTANCE.report(AppContext.getContext(), AppContext.getContext().getString(R.string.error_general));
    }

    public void onLocalDataLoaded() {
        HeadlinesListFragment headlinesListFragment = this.fragment;
        Handler handler = headlinesListFragment.handler;
        // Runs the refresh on the fragment's handler instead of right away.
        // A pending run is replaced, so each list runs one refresh loop.
        handler.removeCallbacks(headlinesListFragment.refreshRunnable);
        handler.post(headlinesListFragment.refreshRunnable);
    }

    /**
     * With retry true the activity finishes with result code 2020 and MainTab.HEADLINES under
     * MainActivityResetSourceKey; with false only the loading view is hidden (8 is View.GONE).
     */
    public void onFetchFinished(boolean retry) {
        HeadlinesListFragment headlinesListFragment = this.fragment;
        View loadingView = ((HeadlinesBaseActivity) headlinesListFragment.activity).loadingView;
        loadingView.setVisibility(8);
        if (retry) {
            Activity activity = (HeadlinesBaseActivity) headlinesListFragment.activity;
            Intent intent = new Intent();
            intent.putExtra("MainActivityResetSourceKey", MainTab.HEADLINES);
            activity.setResult(2020, intent);
            activity.finish();
        }
    }
}
