/*
 * Shows one list of headlines chosen by the NewsQuery passed in the fragment arguments under
 * ViewContextKey. onAttach reads the query and sets the toolbar title, onCreate obtains the view
 * model, onCreateView builds the RecyclerView and a main-looper handler, and onActivityCreated
 * picks a Room LiveData by the query's scope and observes it with the view lifecycle. The
 * observers call showHeadlines, which installs a new adapter for each result, and
 * updateAdsVisibility, which switches Adsense on the host. fetchHeadlines asks NewsApiRepository
 * for fresh data, whose outcome returns through the view model's fetchListener. The code casts the
 * host to both HeadlinesBaseActivity and AppActivity.
 */
package app.headlines;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.news.NewsQuery;
import app.news.NewsScope;

import com.valtedor.news.data_layer.api.NewsApiRepository;

import app.ui.AppActivity;
import app.ui.ToolbarHolder;

import kotlin.collections.CollectionsKt;

import dao.CategoryDao;
import database.CategoryQueryCallable;
import dao.BookmarkRepository;
import database.HeadlinesQueryCallable;
import androidx.lifecycle.ViewModelProvider;

import java.util.Collections;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import widgets.ToolbarWrapper;

import androidx.core.view.ViewCompat;

import prefs.PreferenceUtil;

import sql.SqlQuery;
import database.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import hosting.HeadlinesBaseActivity;

import adapters.HeadlinesAdapter;
import adapters.HeadlinesMode;

import nl.sentongo.burundi_newspapers.R;

public final class HeadlinesListFragment extends Fragment {
    /**
     * Set in onCreate from a ViewModelProvider scoped to this fragment; methods that read it must
     * run after onCreate.
     */
    public HeadlinesViewModel viewModel;

    public Handler handler;

    public RecyclerView recyclerView;

    public FrameLayout detailsContainer;

    public CardView bookmarkCard;

    /**
     * Read from the arguments in onAttach and may be null; onActivityCreated, showHeadlines and
     * fetchHeadlines then do nothing.
     */
    public NewsQuery viewContext;

    public ToolbarHolder actionBar;

    /**
     * Captured in onAttach from getActivity(); the loading view, analytics, ads and
     * current-fragment tracking all go through casts of it.
     */
    public FragmentActivity activity;

    /**
     * The id list last delivered by HeadlinesResultObserver; starts as an immutable empty list and
     * is what RefreshRunnable passes to fetchHeadlines.
     */
    public List headlines = Collections.emptyList();

    public final HeadlinesErrorHandler refreshCallback = new HeadlinesErrorHandler(this);

    public final HeadlinesErrorHandler emptyCallback = new HeadlinesErrorHandler(this);

    /**
     * One shared instance, so onPause can remove exactly the callbacks that RefreshRunnable keeps
     * reposting.
     */
    public final RefreshRunnable refreshRunnable = new RefreshRunnable(this);

    /** The headlines query that the list observes now (see SourcesHelper.observeLatest). */
    public LiveData headlinesData;

    /**
     * Copied into viewModel.fetchCallback on every fetchHeadlines call, so fetch results are
     * routed back to this fragment.
     */
    public final HeadlinesErrorHandler fetchCallback = new HeadlinesErrorHandler(this);

    /**
     * Enables the options menu; the menu is invalidated only if the fragment is already
     * attached to a host, added and not hidden.
     */
    public HeadlinesListFragment() {
        // Turns on the options menu for this fragment and refreshes it when already shown.
        setHasOptionsMenu(true);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The RecyclerView is rebuilt in onCreateView, so the old one drops its adapter and the
        // items it holds once the view is gone.
        this.recyclerView.setAdapter(null);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItemSelected) {
        // The toolbar's home button acts as back and is consumed even when no activity is
        // attached.
        if (menuItemSelected.getItemId() == android.R.id.home) {
            ComponentActivity activity = this.activity;
            if (activity != null) {
                activity.onBackPressed();
                return true;
            }
            return true;
        }
        // Other items are left to other handlers; the menu items also carry their own click
        // listeners.
        return false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the refresh chain and cancels any fetch in flight, so no periodic fetch runs while
        // the fragment is paused.
        this.handler.removeCallbacks(this.refreshRunnable);

        NewsApiRepository.INSTANCE.cancelFetchHeadlines();
    }

    @Override
    public final void onDestroyOptionsMenu() {

    }

    @Override
    public final void onResume() {
        // Registers this fragment as the host's current one before notifying it; fetchHeadlines
        // compares the current fragment's tag to decide whether to show the loading view.
        super.onResume();

        ((HeadlinesBaseActivity) this.activity).currentFragment = this;
        ((HeadlinesBaseActivity) this.activity).onFragmentResumed();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without a query nothing is observed and the list stays empty.
        if (this.viewContext == null) {
            return;
        }

        // Every branch observes with getViewLifecycleOwner(), so observers stop with the view;
        // Room LiveData re-runs its query whenever the named table changes.
        switch (this.viewContext.scope) {
            // Source ids featured internationally for this content type go to
            // HeadlinesResultObserver type 2, which passes them to
            // SourcesHelper.onFeaturedSourcesLoaded.
            case LocalInterNews: {
                HeadlinesErrorHandler callback = new HeadlinesErrorHandler(this);
                HeadlinesViewModel viewModel = this.viewModel;

                final String contentType = this.viewContext.sourceId;
                CategoryDao categoryDao = (CategoryDao) viewModel.categoryRepository.dao;
                SqlQuery query = SqlQuery.acquire("SELECT sourceId from category_table WHERE "
                        + "contentType=? AND featuredInternational=1", 1);
                query.bindString(contentType, 1);
                ((RoomDatabase) categoryDao.database).invalidationTracker.createLiveData(new String[]{"category_table"}, new CategoryQueryCallable(categoryDao, query, 1)).observe(getViewLifecycleOwner(), new HeadlinesResultObserver(this, callback, 2));
                return;
            }
            // Source ids for this query and content type come from the view model; observer type 0
            // passes them on together with the same query string.
            case LocalNews: {
                HeadlinesErrorHandler callback = new HeadlinesErrorHandler(this);
                HeadlinesViewModel viewModel = this.viewModel;

                final String contentType = this.viewContext.sourceId;
                final String query = this.viewContext.query;
                viewModel.getSourceIds(query, contentType).observe(getViewLifecycleOwner(), new HeadlinesResultObserver(this, callback, 0));
                return;
            }
            // Like LocalNews but with the fixed query inter, which observer type 1 repeats.
            case InterNews: {
                HeadlinesErrorHandler callback = new HeadlinesErrorHandler(this);
                HeadlinesViewModel viewModel = this.viewModel;

                final String contentType = this.viewContext.sourceId;
                String query = "inter";
                viewModel.getSourceIds(query, contentType).observe(getViewLifecycleOwner(), new HeadlinesResultObserver(this, callback, 1));
                return;
            }
            // Bookmarked headlines come straight from headlines_table, newest first;
            // HeadlinesLoadObserver type 0 shows them and toggles the bookmark hint card.
            case BookmarkedNews: {
                HeadlinesViewModel viewModel = this.viewModel;
                BookmarkRepository headlinesDao = viewModel.headlinesRepository.dao;
                SqlQuery query = SqlQuery.acquire("SELECT * FROM headlines_table WHERE "
                        + "isBookmarked ORDER BY localDate DESC", 0);
                ((RoomDatabase) headlinesDao.database).invalidationTracker.createLiveData(new String[]{"headlines_table"}, new HeadlinesQueryCallable(headlinesDao, query, 2)).observe(getViewLifecycleOwner(), new HeadlinesLoadObserver(this, 0));
                return;
            }
            // The query's categoryId field is bound to the sourceId column; the locally featured
            // category ids go to observer type 3, whose default branch builds a second headlines
            // query from them.
            case LocalSourceNews: {
                HeadlinesErrorHandler callback = new HeadlinesErrorHandler(this);
                HeadlinesViewModel viewModel = this.viewModel;

                final String sourceId = this.viewContext.categoryId;
                CategoryDao categoryDao = (CategoryDao) viewModel.categoryRepository.dao;
                SqlQuery query = SqlQuery.acquire("SELECT category_id from category_table WHERE "
                        + "sourceId=? AND featuredLocal=1", 1);
                query.bindString(sourceId, 1);
                ((RoomDatabase) categoryDao.database).invalidationTracker.createLiveData(new String[]{"category_table"}, new CategoryQueryCallable(categoryDao, query, 2)).observe(getViewLifecycleOwner(), new HeadlinesResultObserver(this, callback, 3));
                return;
            }
            // Both categoryId and countryCode must be non-empty, otherwise nothing is observed.
            case LocalSourceCategoryNews: {
                String sourceId = this.viewContext.categoryId;
                if (sourceId == null || sourceId.length() == 0) {
                    return;
                }
                String categoryId = this.viewContext.countryCode;
                if (categoryId == null || categoryId.length() == 0) {
                    return;
                }

                HeadlinesViewModel viewModel = this.viewModel;

                final String categoryKey = this.viewContext.countryCode;
                BookmarkRepository headlinesDao = viewModel.headlinesRepository.dao;
                // countryCode is bound to categoryId LIKE ? with no wildcards added, so it matches
                // like an equality that ignores ASCII case; GROUP BY title keeps one row per
                // title.
                SqlQuery query = SqlQuery.acquire("SELECT * FROM headlines_table WHERE "
                        + "categoryId LIKE ? GROUP BY title ORDER BY localDate DESC", 1);
                query.bindString(categoryKey, 1);
                ((RoomDatabase) headlinesDao.database).invalidationTracker.createLiveData(new String[]{"headlines_table"}, new HeadlinesQueryCallable(headlinesDao, query, 1)).observe(getViewLifecycleOwner(), new HeadlinesLoadObserver(this, 1));
            }
        }
    }

    /**
     * Starts a server fetch for the given source ids unless there is no query or the scope is
     * LocalSourceCategoryNews, which is fed only from the database.
     */
    public final void fetchHeadlines(List sources) {
        NewsQuery viewContext = this.viewContext;
        if (viewContext == null) {
            return;
        }
        if (viewContext.scope == NewsScope.LocalSourceCategoryNews) {
            return;
        }

        HeadlinesBaseActivity activity = (HeadlinesBaseActivity) this.activity;
        // The loading view is shown only while the host's current fragment is the main list; a
        // null current fragment compares as null and shows nothing.
        if (Intrinsics.areEqual(activity.currentFragment == null
                ? null : activity.currentFragment.getTag(), "Headlines_List_Fragment_Major")) {
            View loadingView = ((HeadlinesBaseActivity) this.activity).loadingView;
            loadingView.setVisibility(0);
        }

        HeadlinesViewModel viewModel = this.viewModel;
        // Must be set before the fetch starts so HeadlinesFetchListener reports to this fragment.
        viewModel.fetchCallback = this.fetchCallback;

        NewsApiRepository.INSTANCE.fetchHeadlines(viewContext, sources, viewModel.fetchListener);
    }

    /**
     * Intersects the given sources with the stored set non_adsense_local_sources and allows
     * Adsense only when nothing is left. For example sources [a, b] with stored {b} leave {b}, so
     * Adsense is turned off; an empty source list always allows it.
     */
    public final void updateAdsVisibility(List sources) {
        HeadlinesBaseActivity activity = (HeadlinesBaseActivity) this.activity;

        Iterable sourceKeys = (Iterable) CollectionsKt.toList(
                PreferenceUtil.preferences.getStringSet("non_adsense_local_sources", Collections.EMPTY_SET));
        Iterable collection = sources;
        LinkedHashSet matchingSources;
        if (collection instanceof Collection) {
            // A LinkedHashSet also drops duplicate ids before the intersection.
            matchingSources = new LinkedHashSet((Collection) collection);
        } else {
            matchingSources = new LinkedHashSet();
            CollectionsKt.toCollection(collection, matchingSources);
        }
        matchingSources.retainAll(sourceKeys instanceof Collection ? (Collection) sourceKeys : (Collection) CollectionsKt.toList(sourceKeys));
        // Adsense is allowed only when none of the sources is excluded from it.
        activity.adsenseAllowed = matchingSources.isEmpty();

        activity.updateAds();
    }

    /**
     * Replaces the whole adapter on every call instead of updating items, with the display mode
     * taken from the scope.
     */
    public final void showHeadlines(List headlines) {
        if (this.viewContext == null) {
            return;
        }

        HeadlinesAdapter adapter;
        switch (this.viewContext.scope) {
            case LocalNews:
                adapter = new HeadlinesAdapter(HeadlinesMode.LOCAL, this.activity, headlines);
                break;

            case InterNews:
                adapter = new HeadlinesAdapter(HeadlinesMode.INTER, this.activity, headlines);
                break;

            case LocalInterNews:
                adapter = new HeadlinesAdapter(HeadlinesMode.LOCAL_INTER, this.activity, headlines);
                break;

            case BookmarkedNews:
                adapter = new HeadlinesAdapter(HeadlinesMode.BOOKMARKED, this.activity, headlines);
                break;

            // Any other scope, such as LocalSourceNews or LocalSourceCategoryNews, uses the
            // NEWSPAPERS mode.
            default:
                adapter = new HeadlinesAdapter(HeadlinesMode.NEWSPAPERS, this.activity, headlines);
        }

        this.recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // onAttach has already run, so activity is set; the details container is looked up in the
        // host's layout and stays null when the host has no such view.
        Activity activity = this.activity;
        FrameLayout frameLayout = activity != null
                ? (FrameLayout) activity.findViewById(R.id.fl_headlines_details_container) : null;
        this.detailsContainer = frameLayout;
        if (frameLayout != null) {
            frameLayout.getVisibility();
        }
        ViewModelProvider repository = new ViewModelProvider(this);
        // The view model must exist before super runs and before onActivityCreated registers observers that
        // dereference it.
        this.viewModel = (HeadlinesViewModel) repository.get(HeadlinesViewModel.class);

        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();

        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        // viewContext is null if the bundle lacks ViewContextKey, which the later methods
        // tolerate.
        this.viewContext = arguments.getParcelable("ViewContextKey");

        AppActivity v = (AppActivity) this.activity;
        this.actionBar = v.getToolbarHolder();

        NewsQuery viewContext = this.viewContext;
        if (viewContext != null) {
            ToolbarHolder toolbarHolder = this.actionBar;
            if (toolbarHolder != null) {
                // Sets the toolbar title; 8 is the show-title display option.
                ToolbarWrapper toolbarWrapper = (ToolbarWrapper) toolbarHolder.decorToolbar;
                toolbarWrapper.titleSet = true;
                String title = viewContext.language;
                toolbarWrapper.title = title;
                // The title is always stored on the wrapper, but it reaches the Toolbar and the
                // accessibility pane title only when that display bit is set.
                if ((toolbarWrapper.displayOptions & 8) != 0) {
                    Toolbar toolbar = toolbarWrapper.toolbar;
                    toolbar.setTitle(title);
                    if (toolbarWrapper.titleSet) {
                        ViewCompat.setAccessibilityPaneTitle(toolbar.getRootView(), title);
                    }
                }
            }
        }
    }

    /**
     * For LocalSourceNews returns sourceId-language, so sourceId abc and language fr give abc-fr;
     * other scopes return sourceName, or an empty string when it is null.
     */
    public static String contextTitle(final NewsQuery viewContext) {
        return viewContext.scope == NewsScope.LocalSourceNews ? viewContext.sourceId + "-" + viewContext.language : viewContext.sourceName == null ? "" : viewContext.sourceName;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Objects.requireNonNull(menu);

        // LocalSourceCategoryNews gets a share action, BookmarkedNews gets no menu, and any other
        // scope, a missing query included, gets the general menu action.
        NewsScope scope = this.viewContext != null ? this.viewContext.scope : null;
        if (scope == NewsScope.LocalSourceCategoryNews) {
            menuInflater.inflate(R.menu.actionbar_menu_share, menu);
            menu.findItem(R.id.action_share).setOnMenuItemClickListener(new OptionsMenuClickListener(this, 0));
        } else if (scope != NewsScope.BookmarkedNews) {
            menuInflater.inflate(R.menu.actionbar_menu, menu);
            menu.findItem(R.id.action_menu).setOnMenuItemClickListener(new OptionsMenuClickListener(this, 1));
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_headlines_list, container, false);
        // Both views must exist in fragment_headlines_list: the observers and onDestroyView
        // dereference them without checks.
        recyclerView = view.findViewById(R.id.rv_headlines);
        bookmarkCard = view.findViewById(R.id.cv_bookmark_example);

        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        Looper looper = Looper.getMainLooper();
        // Handler on the main looper, so the refresh runnable runs on the UI thread; it is created
        // here, so onPause and RefreshRunnable rely on the view having been created.
        this.handler = new Handler(looper);

        if (this.viewContext == null) {
            return view;
        }

        NewsScope scope = this.viewContext.scope;
        // For these two scopes onActivityCreated observes the database through
        // HeadlinesLoadObserver and fetchHeadlines is not used to load them, so the loading view
        // is hidden right away.
        if (scope == NewsScope.BookmarkedNews || scope == NewsScope.LocalSourceCategoryNews) {
            View loadingView = ((HeadlinesBaseActivity) this.activity).loadingView;
            loadingView.setVisibility(8);
        }
        // The bookmark hint card starts visible for bookmarks; HeadlinesLoadObserver type 0 hides
        // it once any bookmark exists.
        if (scope == NewsScope.BookmarkedNews) {
            CardView bookmarkCard = this.bookmarkCard;
            bookmarkCard.setVisibility(0);
        } else {
            CardView bookmarkCard = this.bookmarkCard;
            bookmarkCard.setVisibility(8);
        }
        return view;
    }
}
