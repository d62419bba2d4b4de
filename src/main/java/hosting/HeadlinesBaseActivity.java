package hosting;

import android.os.Bundle;
import android.view.View;

import app.headlines.HeadlineDetailFragment;
import app.headlines.HeadlinesListFragment;
import app.news.BaseActivity;
import app.news.NewsQuery;
import app.ui.ToolbarHolder;

import com.google.firebase.analytics.FirebaseAnalytics;

import nl.sentongo.burundi_newspapers.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts a headlines list for the query under "ViewContextKey" and, where the layout has a second
 * pane, the detail of a headline beside it; the click events of the list reach the subclass.
 */
public abstract class HeadlinesBaseActivity extends BaseActivity {
    public NewsQuery listContext;
    public boolean twoPane;
    public boolean skipFragmentSetup;
    /**
     * Ads stay visible until something sets this to false before updateAds runs.
     */
    public boolean adsenseAllowed = true;
    public FirebaseAnalytics firebaseAnalytics;
    public View loadingView;
    public HeadlinesListFragment currentFragment;
    public HeadlineDetailFragment detailFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_headlines);
        this.listContext = getIntent().getParcelableExtra("ViewContextKey");
        // Only the two-pane layout variant contains the details container.
        this.twoPane = findViewById(R.id.fl_headlines_details_container) != null;
        this.loadingView = findViewById(R.id.pb_headlines_loading);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Fragments restored with the saved state are not added a second time.
        this.skipFragmentSetup = savedInstanceState != null;
        ToolbarHolder toolbarHolder = getToolbarHolder();
        if (toolbarHolder != null) {
            toolbarHolder.apply(true);
        }
    }

    /**
     * The fragments stay with the activity while it is stopped: the next start adds none.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.skipFragmentSetup = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * The list is on screen again: in one pane the detail is gone and the list's title returns.
     */
    public final void onFragmentResumed() {
        // In two panes the detail stays beside the list and the title is left unchanged.
        if (!this.twoPane) {
            this.detailFragment = null;
            ToolbarHolder toolbarHolder = getToolbarHolder();
            // Without a toolbar or a query, the title stays as it is.
            if (toolbarHolder != null && this.listContext != null) {
                toolbarHolder.actionBar.setTitle(this.listContext.language);
            }
        }
    }

    /**
     * A detail is shown: its pane becomes visible beside the list.
     */
    public final void updateDetailPane() {
        View detailPane = findViewById(R.id.fl_headlines_details_container);
        // Layouts without the pane have nothing to show or hide.
        if (detailPane != null) {
            detailPane.setVisibility(this.detailFragment != null ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Ads show only for lists none of whose sources is excluded from them.
     */
    public final void updateAds() {
        findViewById(R.id.fl_headlines_ads).setVisibility(this.adsenseAllowed ? View.VISIBLE : View.GONE);
    }
}
