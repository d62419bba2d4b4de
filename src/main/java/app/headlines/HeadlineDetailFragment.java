/*
 * Shows one headline: its title, publisher, relative date and HTML body rendered in a WebView,
 * plus share, open-online and bookmark actions. The lifecycle order matters: onAttach reads the
 * Headline from the arguments and keeps the host activity, onCreate obtains the view model,
 * onViewCreated fills the views and loads the body, and onActivityCreated starts PublisherLoader,
 * which reads headline, viewModel and publisherCard set by those earlier steps. In dark theme the
 * body gets an extra stylesheet spliced in before loading. A bookmark toggle flips the in-memory
 * Headline, writes the flag to the database and swaps the menu icon.
 */
package app.headlines;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import application.AppContext;

import app.ui.AppActivity;
import app.ui.ToolbarHolder;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.core.view.ViewCompat;

import app.core.AppUtils;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import dao.BookmarkRepository;
import androidx.lifecycle.ViewModelProvider;

import helpers.ReviewYesClickListener;


import app.icons.IconUtils;

import java.util.Arrays;

import java.util.Objects;

import model.Headline;

import app.news.StringPair;

import nl.sentongo.burundi_newspapers.R;

import database.RoomDatabase;

import prefs.PreferenceUtil;

import sqlite.SqliteStatement;

import data.BookmarkRepositoryWrapper;
import data.SqlStatementPool;


import app.text.StringUtils;

import hosting.HeadlinesBaseActivity;

import widgets.ToolbarDelegate;

public final class HeadlineDetailFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in onAttach; the chrome client, onPause, onResume and onActivityCreated depend on it,
     * and onResume and onActivityCreated cast it to HeadlinesBaseActivity.
     */
    public FragmentActivity hostActivity;
    public HeadlineDetailViewModel viewModel;
    public ToolbarHolder actionBar;
    public WebView webView;
    public View mainLayout;
    public CardView publisherCard;
    /**
     * Parcelable from the arguments; when null, the publisher and date views stay as inflated,
     * sharing and the publisher lookup are skipped, and the bookmark item does nothing.
     */
    public Headline headline;
    /**
     * Body HTML; starts empty, is replaced in onViewCreated and, in dark theme, is rewritten with
     * linkStyle before loading.
     */
    public String contentHtml = "";
    // Dark theme stylesheet injected into the article's style block
    public final String linkStyle = "body{background-color:#444444; color:#FFFFFF;} a:link{color:#3875E9;}";
    /**
     * Searched for in contentHtml; its length, 7, gives the splice point just after the tag.
     */
    public final String styleTagOpen = "<style>";

    public HeadlineDetailFragment() {
        // Enable the options menu for this fragment
        setHasOptionsMenu(true);
    }

    /**
     * Shows the filled bookmark icon when bl is true and the border icon otherwise; a null item,
     * as findItem may return, is ignored.
     */
    public static void setBookmarkIcon(MenuItem menuItem, boolean bl) {
        if (bl) {
            if (menuItem == null) {
                return;
            }
            menuItem.setIcon(IconUtils.getDrawable(AppContext.getContext(), R.drawable.sa_bookmark_36));
            return;
        }
        if (menuItem == null) {
            return;
        }
        menuItem.setIcon(IconUtils.getDrawable(AppContext.getContext(), R.drawable.sa_bookmark_border_36));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflates without attaching, since the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_headlines_details, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ScrollView backgroundView = (ScrollView) view.findViewById(R.id.scroll_view_headline_detail);
        this.webView = (WebView) view.findViewById(R.id.webView_detail_headline);
        TextView textView = (TextView) view.findViewById(R.id.tv_headline_detail_title);
        Headline headline1 = this.headline;
        // A null headline sets null text, which leaves the title empty.
        textView.setText(headline1 != null ? headline1.getHeadlineTitle() : null);
        TextView textView2 = (TextView) view.findViewById(R.id.tv_headline_detail_publisher);
        Headline headline2 = this.headline;
        if (headline2 != null) {
            String headlineSourceName = headline2.getHeadlineSourceName();
            if (headlineSourceName != null) {
                String string = AppContext.getInstance().getString(R.string.publisher);
                // The publisher string resource is used as a format pattern with the source name
                // as its single argument; a missing name leaves the view as inflated.
                textView2.setText(String.format(string, Arrays.copyOf(new Object[]{headlineSourceName}, 1)));
            }
        }
        TextView textView3 = (TextView) view.findViewById(R.id.tv_headline_detail_date);
        Headline headline3 = this.headline;
        if (headline3 != null) {
            // Relative span with one-minute resolution (60000 ms), so a date five minutes old
            // reads as five minutes ago.
            textView3.setText((String) DateUtils.getRelativeTimeSpanString(headline3.getHeadlineDate(), System.currentTimeMillis(), 60000L));
        }
        this.publisherCard = (CardView) view.findViewById(R.id.cv_publisher_contact_details);
        Headline headline4 = this.headline;
        String str = "";
        String headlineContent;
        // A missing headline or content falls back to an empty body, so the substring splicing
        // below never sees null.
        if (headline4 == null || (headlineContent = headline4.getHeadlineContent()) == null) {
            headlineContent = "";
        }
        this.contentHtml = headlineContent;
        this.mainLayout = view.findViewById(R.id.rl_main);
        CardView cardView = (CardView) view.findViewById(R.id.cv_headline_detail_share);
        Headline headline5 = this.headline;
        if (headline5 != null) {
            String headlineLink = headline5.getHeadlineLink();
            // Sharing is wired only when a link exists; the title falls back to the empty str so
            // the pair never holds a null title.
            if (headlineLink != null) {
                Headline headline6 = this.headline;
                if (headline6 != null) {
                    String headlineTitle = headline6.getHeadlineTitle();
                    if (headlineTitle != null) {
                        str = headlineTitle;
                    }
                }
                StringPair sharePair = new StringPair(str, headlineLink);
                cardView.setOnClickListener(new ReviewYesClickListener(this, 4, sharePair));
            }
        }
        ((CardView) view.findViewById(R.id.cv_headline_detail_online)).setOnClickListener(new ReviewYesClickListener(this, 5, null));
        // The holder lets the chrome client reach this fragment's hostActivity at the moment of
        // each fullscreen change.
        FragmentHolder fragmentHolder = new FragmentHolder(this);
        // A plain WebViewClient makes link navigation load inside this WebView instead of handing
        // it to another app.
        this.webView.setWebViewClient(new WebViewClient());
        WebView webView3 = this.webView;
        webView3.setWebChromeClient(new HeadlineWebChromeClient(this.hostActivity, fragmentHolder));
        WebView webView4 = this.webView;
        if (webView4 != null) {
            WebSettings settings = webView4.getSettings();
            if (settings != null) {
                settings.setJavaScriptEnabled(true);
                settings.setAllowFileAccess(false);
                settings.setAllowFileAccessFromFileURLs(false);
                settings.setAllowUniversalAccessFromFileURLs(false);
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                settings.setDefaultTextEncodingName("UTF-8");
            }
        }
        if (PreferenceUtil.getThemeMode() == 1) {
            // Insert the dark stylesheet right after the opening style tag
            String html = this.contentHtml;
            String tag = this.styleTagOpen;
            // Content with no style tag gets an empty style element of its own ahead of it.
            int tagIndex = StringUtils.indexOf(html, tag, 0, false, 6);
            if (tagIndex < 0) {
                html = tag + "</style>" + html;
                tagIndex = 0;
            }
            // E.g. content "<p>Hi</p>" becomes "<style></style><p>Hi</p>" with tagIndex 0, so end
            // is 7 and the result is "<style>" + linkStyle + "</style><p>Hi</p>"; placing the
            // rules first lets later rules of equal specificity in the same block still win.
            int end = tag.length() + tagIndex;
            String substring = html.substring(0, end);
            String substring2 = html.substring(end);
            this.contentHtml = new StringBuilder(substring).append(this.linkStyle).append(substring2).toString();
        }
        WebView webView5 = this.webView;
        if (webView5 != null) {
            // With a null base URL, relative links in the body have nothing to resolve against;
            // the encoding matches the default set above.
            webView5.loadDataWithBaseURL(null, this.contentHtml, "text/html", "UTF-8", null);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Fetched before super.onCreate so viewModel is ready for later callbacks; a
        // ViewModelProvider scoped to this fragment returns the same instance across configuration
        // changes.
        this.viewModel = (HeadlineDetailViewModel) new ViewModelProvider(this).get(HeadlineDetailViewModel.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.hostActivity = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Arguments must carry the Headline under DetailHeadlineKey; with no arguments at all
            // the method throws below.
            this.headline = (Headline) bundle.getParcelable("DetailHeadlineKey");
            // The host must be an AppActivity, or this cast throws ClassCastException.
            this.actionBar = ((AppActivity) this.hostActivity).getToolbarHolder();
            Headline headline2 = this.headline;
            // In dual-pane view the toolbar title is left alone; otherwise, including a null
            // headline, it shows the source name.
            if (headline2 == null || !headline2.isDualPaneView()) {
                ToolbarHolder toolbarHolder = this.actionBar;
                if (toolbarHolder != null) {
                    Headline headline3 = this.headline;
                    String headlineSourceName = headline3 != null ? headline3.getHeadlineSourceName() : null;
                    // Show the publisher name as the toolbar title
                    ToolbarDelegate toolbarDelegate = (ToolbarDelegate) toolbarHolder.decor;
                    toolbarDelegate.titleSet = true;
                    toolbarDelegate.title = headlineSourceName;
                    // The title is always stored on the delegate, but it reaches the Toolbar and
                    // the accessibility pane title only when bit 8 of displayOptions is set.
                    if ((toolbarDelegate.displayOptions & 8) != 0) {
                        Toolbar toolbar = toolbarDelegate.toolbar;
                        toolbar.setTitle(headlineSourceName);
                        if (toolbarDelegate.titleSet) {
                            ViewCompat.setAccessibilityPaneTitle(toolbar.getRootView(), headlineSourceName);
                        }
                    }
                }
            }
            return;
        }
        throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
    }

    @Override
    public final void onPause() {
        // Focus is requested only while a WebView exists, and a new listener instance is created
        // on each pause.
        WebView webView2 = this.webView;
        if (webView2 != null) {
            FragmentActivity activity = this.hostActivity;
            Object systemService = activity != null ? activity.getSystemService("audio") : null;
            ((AudioManager) systemService).requestAudioFocus(new AudioFocusListener(), 3, 2);
        }
        super.onPause();
    }

    @Override
    public final void onDestroyOptionsMenu() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registers this fragment as the activity's detail fragment before asking it to update the
        // pane, so the update sees this instance.
        HeadlinesBaseActivity activity = (HeadlinesBaseActivity) this.hostActivity;
        activity.detailFragment = this;
        activity.updateDetailPane();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Logs one HeadlineDetails event with no parameters each time this callback runs.
        FirebaseAnalytics analytics = ((HeadlinesBaseActivity) this.hostActivity).firebaseAnalytics;
        analytics.logEvent("HeadlineDetails", (Bundle) null);
        CardView cardView = this.publisherCard;
        if (cardView != null) {
            // The lookup runs on the IO dispatcher because its query asserts it is not on the main
            // thread; PublisherLoader posts the result back to the main thread.
            AppUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new PublisherLoader(this, cardView, null));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Other items return false so other handlers can process them; the bookmark item returns
        // true even when headline is null.
        if (menuItem.getItemId() != R.id.action_bookmark) {
            return false;
        }
        Headline headline2 = this.headline;
        if (headline2 != null) {
            // The flag flips in memory first; the flipped value is what gets bound below and what
            // picks the icon.
            headline2.setHeadlineBookmarked(!headline2.isHeadlineBookmarked());
            HeadlineDetailViewModel headlineDetailViewModel = this.viewModel;
            String headlineId = headline2.getHeadlineId();
            boolean isHeadlineBookmarked = headline2.isHeadlineBookmarked();
            BookmarkRepositoryWrapper bookmarkRepositoryWrapper = headlineDetailViewModel.bookmarkRepository;
            BookmarkRepository bookmarkRepository = (BookmarkRepository) bookmarkRepositoryWrapper.dao;
            RoomDatabase roomDatabase = (RoomDatabase) bookmarkRepository.database;
            roomDatabase.assertNotMainThread();
            SqlStatementPool sqlStatementPool = (SqlStatementPool) bookmarkRepository.updateStatement;
            SqliteStatement statement = sqlStatementPool.acquire();
            // Parameter 1 takes the flag as 1 or 0 and parameter 2 the headline id.
            statement.bindLong(1, isHeadlineBookmarked ? 1 : 0);
            statement.bindString(headlineId, 2);
            // The statement goes back to the pool in the outer finally even if the transaction
            // throws; endTransaction runs in the inner finally, and success is marked only after
            // the update returns, so a throwing update ends the transaction unmarked.
            try {
                roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
            } finally {
                sqlStatementPool.release(statement);
            }
            setBookmarkIcon(menuItem, headline2.isHeadlineBookmarked());
        }
        return true;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Objects.requireNonNull(menu);
        menuInflater.inflate(R.menu.actionbar_menu_bookmark, menu);
        Headline headline2 = this.headline;
        // A null headline shows the unbookmarked border icon.
        setBookmarkIcon(menu.findItem(R.id.action_bookmark), headline2 != null ? headline2.isHeadlineBookmarked() : false);
    }
}
