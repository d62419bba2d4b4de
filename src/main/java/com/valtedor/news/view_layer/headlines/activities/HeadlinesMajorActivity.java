package com.valtedor.news.view_layer.headlines.activities;

import app.headlines.HeadlineDetailFragment;
import app.headlines.HeadlinesListFragment;
import app.news.NewsQuery;
import app.news.NewsScope;

import clicks.CategoryHeaderClickedEvent;
import clicks.HeadlineClickedEvent;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.AppUtils;

import entities.CategoryInfo;
import model.HeadlineItem;

import hosting.HeadlinesBaseActivity;
import hosting.MajorBackStackListener;

import java.util.ArrayList;

import model.Headline;

import nl.sentongo.burundi_newspapers.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// Major activity hosting the headlines list fragment and, in two-pane layouts, the headline detail fragment beside it.
// Clicked headlines open in the detail fragment, clicked category headers open the minor activity.
public final class HeadlinesMajorActivity extends HeadlinesBaseActivity {

    public static final int DEFAULT_POSITION = 0;

    @Override
    public final void onStart() {
        super.onStart();
        // When skipFragmentSetup is set, a single start skips adding the fragments and the flag is
        // then cleared. Later starts add them again.
        if (skipFragmentSetup) {
            skipFragmentSetup = false;
            return;
        }
        // Add headlines list fragment to activity.
        final Bundle headlinesListFragmentBundle = new Bundle();
        // "ViewContextKey" must match the key the list fragment reads its query from.
        headlinesListFragmentBundle.putParcelable("ViewContextKey", listContext);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        final FragmentTransaction listTransaction = transaction;
        final HeadlinesListFragment headlinesListFragment = new HeadlinesListFragment();
        // The list fragment uses a Major-specific tag, so it can be told apart from the minor
        // activity's list.
        listTransaction.add(R.id.fl_headlines_list_container, headlinesListFragment, "Headlines_List_Fragment_Major");
        headlinesListFragment.setArguments(headlinesListFragmentBundle);
        // The list transaction is not added to the back stack, so pressing back never removes the
        // list on its own.
        listTransaction.commit();
        // Listens for back stack changes, such as when the user navigates back from the details.
        final MajorBackStackListener backStackListener = new MajorBackStackListener(this);
        manager.addOnBackStackChangedListener(backStackListener);
    }

    // Event that adds a headline detail fragment showing the headline clicked in the headline list fragment.
    @Subscribe(threadMode = ThreadMode.POSTING)
    public final void onHeadlineClicked(final HeadlineClickedEvent event) {
        final Bundle headlinesDetailFragmentBundle = new Bundle();
        final HeadlineItem headlineItem = event.headline;
        // isBookmarked may return null, and null is treated as not bookmarked.
        Boolean bookmark = headlineItem.isBookmarked();
        if (bookmark == null) {
            bookmark = false;
        }
        // twoPane travels with the headline, so the detail fragment knows which layout it is shown
        // in.
        final Headline headline = new Headline(headlineItem.getId(), headlineItem.getTitle(), headlineItem.getContent(), headlineItem.getLink(), headlineItem.getSourceName(), headlineItem.getSourceId(), headlineItem.getLocalDate(), twoPane, bookmark);
        headlinesDetailFragmentBundle.putParcelable("DetailHeadlineKey", headline);
        final HeadlineDetailFragment headlineDetailFragment = new HeadlineDetailFragment();
        headlineDetailFragment.setArguments(headlinesDetailFragmentBundle);
        FragmentManager manager = getSupportFragmentManager();
        final FragmentTransaction transaction = manager.beginTransaction();
        // Both branches use the same tag, so the detail fragment can be found by that tag in
        // either layout.
        if (twoPane) {
            // Two-pane layout: show the details beside the list.
            transaction.replace(R.id.fl_headlines_details_container, headlineDetailFragment, "Headlines_Details_Fragment");
        } else {
            // Single-pane layout: show the details in the list container and add the transaction to the back stack.
            transaction.add(R.id.fl_headlines_list_container, headlineDetailFragment, "Headlines_Details_Fragment");
            // Adding to the back stack is refused when the transaction does not allow it. The
            // check throws instead of silently skipping the back stack.
            if (!transaction.isAddToBackStackAllowed()) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transaction.addToBackStack("Headlines_Details_Fragment");
        }
        // In single-pane mode the transaction is on the back stack, so pressing back restores the
        // list.
        transaction.commit();
    }

    // Event that opens the minor activity with the headlines of the clicked category header.
    @Subscribe(threadMode = ThreadMode.POSTING)
    public final void onCategoryHeaderClicked(final CategoryHeaderClickedEvent event) {
        final Intent headlinesIntent = new Intent(this, HeadlinesMinorActivity.class);
        final CategoryInfo category = event.category;
        // View context for the headlines of the clicked category.
        final NewsQuery viewContext = new NewsQuery(NewsScope.LocalSourceCategoryNews, category.getCategoryTitle(), "default", null, category.getCategorySourceId(), category.getCategoryId(), null, 144);
        headlinesIntent.putExtra("ViewContextKey", viewContext);
        startActivity(headlinesIntent);
    }

}
