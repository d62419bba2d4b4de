package com.valtedor.news.view_layer.headlines.activities;

import app.headlines.HeadlineDetailFragment;
import app.headlines.HeadlinesListFragment;

import clicks.HeadlineClickedEvent;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.AppUtils;

import model.HeadlineItem;

import hosting.BackStackListener;
import hosting.HeadlinesBaseActivity;

import java.util.ArrayList;

import model.Headline;

import nl.sentongo.burundi_newspapers.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// Minor activity hosting the headlines list fragment for a selected category and, in two-pane layouts,
// the headline detail fragment beside it. Clicked headlines open in the detail fragment.
public final class HeadlinesMinorActivity  extends HeadlinesBaseActivity {

    public static final int DEFAULT_POSITION = 0;

    @Override
    public final void onStart() {
        super.onStart();
        // One start is skipped when skipFragmentSetup is set, and the flag is reset so the next
        // start adds the fragments.
        if (skipFragmentSetup) {
            skipFragmentSetup = false;
            return;
        }
        // Add headline list fragment to activity.
        final Bundle headlinesListFragmentBundle = new Bundle();
        headlinesListFragmentBundle.putParcelable("ViewContextKey", listContext);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        final FragmentTransaction listTransaction = transaction;
        final HeadlinesListFragment headlinesListFragment = new HeadlinesListFragment();
        // The list fragment gets the tag "Headlines_List_Fragment_Minor", which keeps it separate
        // from the major activity's list.
        listTransaction.add(R.id.fl_headlines_list_container, headlinesListFragment, "Headlines_List_Fragment_Minor");
        headlinesListFragment.setArguments(headlinesListFragmentBundle);
        // The list itself is not put on the back stack.
        listTransaction.commit();
        // Listens for back stack changes, such as when the user navigates back from the details.
        final BackStackListener backStackListener = new BackStackListener(this);
        manager.addOnBackStackChangedListener(backStackListener);
    }

    // Event that adds a headline detail fragment that will show the clicked headline if the user clicks the headline item
    // within the headline list fragment.
    @Subscribe(threadMode = ThreadMode.POSTING)
    public final void onHeadlineClicked(final HeadlineClickedEvent event) {
        final Bundle headlinesDetailFragmentBundle = new Bundle();
        final HeadlineItem headlineItem = event.headline;
        // A null bookmark flag is read as false.
        Boolean bookmark = headlineItem.isBookmarked();
        if (bookmark == null) {
            bookmark = false;
        }
        final Headline headline = new Headline(headlineItem.getId(), headlineItem.getTitle(), headlineItem.getContent(), headlineItem.getLink(), headlineItem.getSourceName(), headlineItem.getSourceId(), headlineItem.getLocalDate(), twoPane, bookmark);
        headlinesDetailFragmentBundle.putParcelable("DetailHeadlineKey", headline);
        final HeadlineDetailFragment headlineDetailFragment = new HeadlineDetailFragment();
        headlineDetailFragment.setArguments(headlinesDetailFragmentBundle);
        FragmentManager manager = getSupportFragmentManager();
        final FragmentTransaction transaction = manager.beginTransaction();
        if (twoPane) {
            // Two-pane layout: show the details beside the list.
            transaction.replace(R.id.fl_headlines_details_container, headlineDetailFragment, "Headlines_Details_Fragment");
        } else {
            // Single-pane layout: show the details in the list container and add the transaction to the back stack.
            transaction.add(R.id.fl_headlines_list_container, headlineDetailFragment, "Headlines_Details_Fragment");
            // This throws when the transaction does not allow the back stack, instead of adding
            // the details without a way back.
            if (!transaction.isAddToBackStackAllowed()) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            // The back-stack name equals the fragment tag, so the entry can be popped by name.
            transaction.addToBackStack("Headlines_Details_Fragment");
        }
        transaction.commit();
    }

}
