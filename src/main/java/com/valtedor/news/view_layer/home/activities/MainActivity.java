/*
 * Runs the home screen: a RecyclerView shows a menu section and a sources section, and LiveData
 * observers on the view model's two repositories feed it. onCreate builds the list, acts once on
 * notification extras, posts two PeriodicRefreshTask instances on the main looper and counts
 * launches toward a review prompt. From onStart to onStop the activity is registered on the
 * default EventBus, so click events open menu items, sources or edit dialogs only while it is
 * started. Each onStart calls setupContent, which restarts through ResetActivity, hides the
 * progress view, registers a new user or fetches sources. onPause cancels pending source requests.
 */
package com.valtedor.news.view_layer.home.activities;

import static java.util.Locale.ENGLISH;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import database.MenuNameResolver;

import com.google.android.gms.internal.ads.co0;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valtedor.news.data_layer.api.NewsApiRepository;
import com.valtedor.news.view_layer.reset.ResetActivity;

import app.home.helpers.ServerErrorPopupListener;
import app.home.helpers.MainTab;
import app.home.helpers.SourceViewModel;
import app.home.helpers.HomeLiveDataObserver;
import app.home.helpers.PeriodicRefreshTask;
import app.home.helpers.HideViewTask;

import java.util.Arrays;
import kotlin.collections.CollectionsKt;
import java.util.Collections;

import dialog.AlertDialogParams;
import ui.AppDialog;

import model.HomeSection;
import navigation.NavigationAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.lifecycle.ViewModelProvider;
import repository.SourceQuery;
import dao.SourceDao;
import dao.ArticleDao;

import dbutil.CursorQueryUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.news.BaseActivity;
import app.news.LinkUtils;

import sql.SqlQuery;
import database.RoomDatabase;

import app.dialog.DialogManagerHolder;

import app.ui.contact.ContactAdapter;
import app.core.AppUtils;
import app.newsmenu.ThemeUtils;
import application.AppContext;

import analytics.AnalyticsNames;
import listeners.OkClickListener;
import params.DialogParams;
import review.ReviewYesClickListener;
import review.ReviewHelper;

import prefs.PreferenceUtil;

import events.HomeItemClickedEvent;
import events.MainMenuItemClickedEvent;
import events.SourceClickedEvent;

import model.MainMenuItem;
import model.SourceEntity;

import app.dialog.MultiChoiceListener;
import app.dialog.PositiveClickListener;
import app.dialog.CancelListener;
import app.dialog.DialogHelper;

import reset.ResetType;

import nl.sentongo.burundi_newspapers.R;

/**
 * State lives in public fields assigned in onCreate; setupContent and onHomeItemClicked
 * dereference viewModel and progressBar, so they depend on onCreate having run first.
 */
public final class MainActivity extends BaseActivity {

    /**
     * Obtained through ViewModelProvider scoped to this activity, so the same SourceViewModel
     * instance survives configuration changes and keeps its repositories and LiveData.
     */
    public SourceViewModel viewModel;
    public RecyclerView recyclerView;
    /**
     * Built with one HomeSection per title, in the order menu then sources, and each section
     * starts with two empty lists.
     */
    public ContactAdapter homeAdapter;
    /**
     * A LinearLayout used as the initialization indicator; setupContent makes it visible on every
     * onStart before any loading begins.
     */
    public LinearLayout progressBar;

    public final long refreshIntervalMillis; // 10 minutes
    /**
     * Main-looper handler that runs refreshTask; onDestroy removes pending refreshTask callbacks
     * from it.
     */
    public Handler delayHandler;

    public final long reviewIntervalMillis; // 24 hours
    /**
     * A second main-looper handler, used in onCreate to post initTask.
     */
    public Handler initHandler;

    public static final int defaultMode = 0;

    /**
     * Three separate listeners, all constructed with this activity: sourceEditor goes to the
     * sources edit dialog's positive button, menuEditor to the menu edit dialog's, and
     * mainActivityRef is handed to the view model in setupContent.
     */
    public final ServerErrorPopupListener sourceEditor = new ServerErrorPopupListener(this);
    public final ServerErrorPopupListener menuEditor = new ServerErrorPopupListener(this);
    public final ServerErrorPopupListener mainActivityRef = new ServerErrorPopupListener(this);

    /**
     * Both tasks are created here rather than in onCreate, so they already exist when onCreate
     * posts them and when onDestroy removes refreshTask. They differ only in the second argument:
     * 1 for refreshTask and 0 for initTask.
     */
    public MainActivity() {
        this.refreshIntervalMillis = 600000;
        this.reviewIntervalMillis = 86400000;
        this.refreshTask = new PeriodicRefreshTask(this,1);
        this.initTask = new PeriodicRefreshTask(this,0);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Check Request Code for ResetActivity
        if (requestCode == 2020) {
            if (data != null) {
                // Receive Intent Data from ResetActivity
                if (data.getSerializableExtra("MainActivityResetSourceKey") != null) {
                    // The first getSerializableExtra call only tests that the extra is present;
                    // the cast here assumes the extra holds a MainTab.
                    final MainTab mainTab = (MainTab) data.getSerializableExtra("MainActivityResetSourceKey");
                    // Removing the extra from the result Intent stops a later read of the same
                    // object from triggering the reset a second time.
                    data.removeExtra("MainActivityResetSourceKey");

                    // Finish This Activity
                    final Intent intent = new Intent(this, ResetActivity.class);
                    // Ordinal 0 maps to a partial reset and ordinal 1 to a complete one. Any other
                    // tab leaves ResetTypeKey unset, so the check below skips ResetActivity and
                    // this activity stays open.
                    switch (mainTab.ordinal()) {
                        case 0:
                            intent.putExtra("ResetTypeKey", ResetType.PARTIAL);
                            break;
                        case 1:
                            intent.putExtra("ResetTypeKey", ResetType.COMPLETE);
                            break;
                    }
                    if (intent.getSerializableExtra("ResetTypeKey") != null) {
                        startActivity(intent);
                        // finish() takes this activity out of the task, so ResetActivity replaces
                        // it instead of sitting on top of it.
                        finish();
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind View
        setContentView(R.layout.activity_main);

        // Reset Action Bar
        resetActionBar();

        // APP VIEWS
        recyclerView = findViewById(R.id.rv_main);

        // APP DATA
        final String[] menuItems = new String[]{getString(R.string.menu), getString(R.string.sources)};

        // Two titles give two sections at positions 0 and 1. The titles array is copied into a new
        // ArrayList before the loop, which does not change the result.
        final ArrayList<HomeSection> list = new ArrayList<>();
        for (final String s : new ArrayList<>(Arrays.asList(menuItems))) {
            list.add(new HomeSection(s, Collections.emptyList(), Collections.emptyList()));
        }

        homeAdapter = new ContactAdapter(list,this);

        // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the items are not laid
        // out in reverse.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView.setAdapter(homeAdapter);

        viewModel = new ViewModelProvider(this).get(SourceViewModel.class);

        // Observe main menu LiveData
        viewModel.articleRepo.items.observe(this, new HomeLiveDataObserver(this, 0));

        // Observe sources LiveData
        viewModel.sourceRepo.items.observe(this, new HomeLiveDataObserver(this, 1));

        // Looked up here in onCreate because setupContent, which runs on every onStart, makes this
        // view visible.
        progressBar = findViewById(R.id.sa_progressBar_initialization);

        final Intent intent = getIntent();
        // Notifications are handled unless sources are empty and no notification type was passed
        if (!viewModel.isSourcesEmpty() || (intent.getStringExtra("NotificationIntentKey") != null &&
                !Objects.requireNonNull(intent.getStringExtra("NotificationIntentKey")).isEmpty())) {
            final String receivedTypeNotificationIntent = intent.getStringExtra("NotificationIntentKey");
            final String receivedDestinationNotificationIntent = intent.getStringExtra("NotificationIntentDestinationKey");
            // Both extras must be non-empty. A type without a destination does nothing, and
            // because the removals sit inside this block, its extras then stay on the Intent.
            if (receivedTypeNotificationIntent != null && !receivedTypeNotificationIntent.isEmpty() &&
                    receivedDestinationNotificationIntent != null && !receivedDestinationNotificationIntent.isEmpty()) {
                // Both sides are lower-cased with the fixed ENGLISH locale, so "MENU", "Menu" and
                // "menu" all match, and locale-specific case rules such as the Turkish dotless i
                // cannot break the comparison.
                if (receivedTypeNotificationIntent.toLowerCase(ENGLISH)
                        .contentEquals("Menu".toLowerCase(ENGLISH))) {
                    // Notification - Menu -> open the menu item for the destination
                    final String destination = receivedDestinationNotificationIntent.toLowerCase(ENGLISH)
                            .contentEquals("local".toLowerCase(ENGLISH)) || receivedDestinationNotificationIntent.toLowerCase(ENGLISH)
                            .contentEquals("sports".toLowerCase(ENGLISH)) || receivedDestinationNotificationIntent.toLowerCase(ENGLISH)
                            .contentEquals("enter".toLowerCase(ENGLISH)) || receivedDestinationNotificationIntent.toLowerCase(ENGLISH)
                            .contentEquals("life-fash".toLowerCase(ENGLISH)) || receivedDestinationNotificationIntent.toLowerCase(ENGLISH)
                            .contentEquals("inter".toLowerCase(ENGLISH)) || receivedDestinationNotificationIntent.toLowerCase(ENGLISH)
                            .contentEquals("business".toLowerCase(ENGLISH)) || receivedDestinationNotificationIntent.toLowerCase(ENGLISH)
                            .contentEquals("crazy".toLowerCase(ENGLISH)) || receivedDestinationNotificationIntent
                            .toLowerCase(ENGLISH).contentEquals("tech".toLowerCase(ENGLISH)) || receivedDestinationNotificationIntent
                            .toLowerCase(ENGLISH).contentEquals("health".toLowerCase(ENGLISH)) || receivedDestinationNotificationIntent
                            .toLowerCase(ENGLISH).contentEquals("science".toLowerCase(ENGLISH)) || receivedDestinationNotificationIntent
                            .toLowerCase(ENGLISH).contentEquals("nature-envi".toLowerCase(ENGLISH)) || receivedDestinationNotificationIntent
                            .toLowerCase(ENGLISH).contentEquals("diverse".toLowerCase(ENGLISH)) || receivedDestinationNotificationIntent
                            .toLowerCase(ENGLISH).contentEquals("politics".toLowerCase(ENGLISH)) ? receivedDestinationNotificationIntent
                            .toLowerCase(ENGLISH) : "local";
                    // Kotlin default-arguments constructor: mask 16 leaves the visibility flag at its default
                    final MainMenuItem menuItem = new MainMenuItem(destination, 0, 0, destination, false, 16, null);
                    // destination is the lower-cased value when it is in the listed set and
                    // "local" otherwise; for example "Sports" gives "sports" and "weather" gives
                    // "local". It fills both the id and link arguments, and the item opens through
                    // the same AppUtils.openMenuItem path as a menu click event.
                    AppUtils.openMenuItem(this, new NavigationAction(menuItem));
                } else if (receivedTypeNotificationIntent.toLowerCase(ENGLISH)
                        .contentEquals("Source".toLowerCase(ENGLISH))) {
                    // Notification - Source -> observe the source with the given local id
                    final SourceDao sourceDao = viewModel.sourceRepo.dao;
                    // One bind slot is declared, and bindString fills slot 1 with the destination
                    // exactly as received, not lower-cased. The resulting LiveData is created for
                    // source_table and observed with this activity as lifecycle owner, and
                    // HomeLiveDataObserver mode 2 handles each result.
                    final SqlQuery query = SqlQuery.acquire("SELECT * from source_table WHERE local_source_id=?", 1);
                    query.bindString(receivedDestinationNotificationIntent, 1);
                    ((RoomDatabase) sourceDao.database).invalidationTracker
                            .createLiveData(new String[]{"source_table"}, new SourceQuery(sourceDao, query, 0))
                            .observe(this, new HomeLiveDataObserver(this, 2));
                } else if (receivedTypeNotificationIntent.toLowerCase(ENGLISH)
                        .contentEquals("Update".toLowerCase(ENGLISH))) {
                    final String updateTitle = getString(R.string.update_title);
                    final String updateMessage = getString(R.string.update_message);
                    final String okBtn = getString(R.string.ok);
                    final DialogParams dialogParams = new DialogParams();
                    dialogParams.activity = this;
                    dialogParams.title = updateTitle;
                    dialogParams.message = updateMessage;
                    // The update dialog is built from these params: the title, message and OK text
                    // come from string resources, and the same params object is passed to
                    // OkClickListener in mode 2.
                    dialogParams.positiveText = okBtn;
                    // Show Update Dialog
                    final co0 builder = new co0(this, ThemeUtils.getDialogTheme());
                    builder.setTitle((String) dialogParams.title);
                    builder.setMessage((String) dialogParams.message);
                    builder.setPositiveButton((String) dialogParams.positiveText,
                            new OkClickListener(2, dialogParams));
                    final AppDialog alertDialog = builder.create();
                    final Window window = alertDialog.getWindow();
                    if (window != null) {
                        // ColorDrawable(0) is a fully transparent color, so the window adds no
                        // background behind the dialog's own layout. The same step recurs for
                        // every dialog in this class.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    alertDialog.show();
                    AnalyticsNames.trackDialog(alertDialog);
                }
                // Remove NotificationIntentKey & NotificationIntentDestinationKey
                intent.removeExtra("NotificationIntentKey");
                // The extras are removed once a complete type and destination pair has been read,
                // even when the type matches none of the three branches.
                intent.removeExtra("NotificationIntentDestinationKey");
            }
        }

        // Initialize Delay Handler
        this.delayHandler = new Handler(Looper.getMainLooper());
        // post() adds the task with no delay, so refreshTask first runs after onCreate returns
        // control to the main looper.
        this.delayHandler.post(this.refreshTask);

        // Initialize Init Handler
        this.initHandler = new Handler(Looper.getMainLooper());
        // initTask is posted the same way on its own handler; onDestroy removes callbacks only
        // from delayHandler.
        this.initHandler.post(this.initTask);

        final SharedPreferences prefs = PreferenceUtil.preferences;
        // Once app_review_done is true, the prompt never appears, but the counter below keeps
        // increasing on every onCreate.
        if (!prefs.getBoolean("app_review_done", false)) {
            final int reviewDelay = prefs.getInt("review_delay_count",0);
            // The stored count must be a positive multiple of 30: counts 30, 60 and 90 show the
            // prompt, while 0 and 31 do not. The count is read before this launch's increment, so
            // the first prompt comes on the 31st onCreate.
            if (reviewDelay > 0 && (reviewDelay % 30) == 0) {
                // Show Review Dialog
                final LinkUtils dialogHelper = ReviewHelper.dialogTracker;
                final co0 builder = new co0(this);
                // Inflated with the application context and a null parent, so layout params
                // declared on the root of the XML are not applied to the view.
                final View view = LayoutInflater.from(AppContext.get()).inflate(R.layout.dialog_review_options,null);
                ((AlertDialogParams) builder.z).view = view;
                // The custom view is assigned to the builder before create(), so the built dialog
                // contains it. The cards are wired afterwards because each listener needs the
                // created dialog.
                final AppDialog alertDialog = builder.create();
                final CardView cv_ytReview = view.findViewById(R.id.cv_review_yes);
                // Modes 0 and 1 set the yes card apart from the no card, and both listeners
                // receive the same dialog.
                cv_ytReview.setOnClickListener(new ReviewYesClickListener(this,0, alertDialog));
                final CardView cv_playStoreReview = view.findViewById(R.id.cv_review_no);
                cv_playStoreReview.setOnClickListener(new ReviewYesClickListener(this, 1, alertDialog));
                final Window window = alertDialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                alertDialog.show();
                dialogHelper.track(alertDialog);
            }
        }
        // Runs on every onCreate, including recreation after a configuration change, so each one
        // raises the count by exactly one. apply() writes asynchronously, and the count is read
        // again here rather than reusing reviewDelay.
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("review_delay_count", prefs.getInt("review_delay_count",0) + 1);
        editor.apply();
    }

    @Override
    public final void onDestroy() {
        // Pending runs of refreshTask are removed from delayHandler before the activity is torn
        // down, so it does not run again against this activity.
        this.delayHandler.removeCallbacks(this.refreshTask);
        super.onDestroy();
    }

    /**
     * POSTING mode runs the handler synchronously on the thread that posted the event. Events
     * arrive only while this activity is registered, between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public final void onMainMenuItemClicked(final MainMenuItemClickedEvent event) {
        AppUtils.openMenuItem(this, new NavigationAction(event.item));
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public final void onSourceClicked(final SourceClickedEvent event) {
        AppUtils.openSource(this, event.source);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public final void onHomeItemClicked(final HomeItemClickedEvent event) {
        // Ordinal 0 opens the menu editor and ordinal 1 opens the sources editor; any other
        // ordinal does nothing.
        switch (event.type.ordinal()) {
            case 0: {
                final String analyticsLabel = "HomeEditClicked-MENU";
                // The label passes through AnalyticsNames.sanitize before it is logged, and no
                // event parameters are sent.
                FirebaseAnalytics.getInstance(this).logEvent(AnalyticsNames.sanitize(analyticsLabel), null);
                final DialogHelper dialogManagerHolder = DialogManagerHolder.DEFAULT;
                // Load all main menu items directly from the database
                final ArticleDao menuDao = viewModel.articleRepo.dao;
                // The query has zero bind arguments and reads every row of main_menu_item_table
                // synchronously, on whichever thread posted the event.
                final SqlQuery query = SqlQuery.acquire("SELECT * from main_menu_item_table", 0);
                final RoomDatabase database = menuDao.database;
                database.assertNotSuspendingTransaction();
                final Cursor cursor = CursorQueryUtil.query(database, query);
                final ArrayList<MainMenuItem> itemsStrings;
                try {
                    // Each column index is resolved once, by name, before the loop, so every row
                    // is read with the same five indexes.
                    final int idIndex = AppUtils.getColumnIndexOrThrow(cursor, "main_menu_item_id");
                    final int sortIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "sortId");
                    final int linkTypeIndex = AppUtils.getColumnIndexOrThrow(cursor, "linkType");
                    final int linkIndex = AppUtils.getColumnIndexOrThrow(cursor, "link");
                    final int isVisibleIndex = AppUtils.getColumnIndexOrThrow(cursor, "isVisible");
                    itemsStrings = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        final int sortId = cursor.getInt(sortIdIndex);
                        final int linkType = cursor.getInt(linkTypeIndex);
                        final String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                        // The text columns turn SQL NULL into null, and isVisible turns any
                        // non-zero integer into true.
                        final boolean visible = cursor.getInt(isVisibleIndex) != 0;
                        itemsStrings.add(new MainMenuItem(id, sortId, linkType, link, visible));
                    }
                } finally {
                    // The finally block closes the cursor and releases the query even when a
                    // column lookup throws, and itemsStrings is assigned only when reading
                    // succeeds.
                    cursor.close();
                    query.release();
                }
                final ServerErrorPopupListener dMenuEditorAdapter = menuEditor;
                // titles and enabledStates follow the order of itemsStrings, so dialog index i
                // refers to item i; for example, the third checkbox toggles the third row that was
                // read.
                ArrayList<String> titles = new ArrayList<>();
                ArrayList<Boolean> enabledStates = new ArrayList<>();
                for (MainMenuItem item : itemsStrings) {
                    titles.add(MenuNameResolver.resolve(this, item.getId()));
                    enabledStates.add(item.isVisible());
                }
                try {
                    final co0 builder = new co0(this, ThemeUtils.getDialogTheme());
                    builder.setTitle(AppContext.get().getString(R.string.edit_title));
                    final CharSequence[] c = titles.toArray(new String[0]);
                    // MultiChoiceListener receives the live enabledStates list, while the dialog
                    // receives a boolean-array copy of it. The positive button gets menuEditor in
                    // mode 1 with the same itemsStrings list.
                    builder.setMultiChoiceItems(c, CollectionsKt.toBooleanArray(enabledStates), new MultiChoiceListener(enabledStates, itemsStrings, 1));
                    builder.setPositiveButton(AppContext.get().getString(R.string.ok), new PositiveClickListener(dMenuEditorAdapter,1, itemsStrings));
                    builder.setNegativeButton(AppContext.get().getString(R.string.cancel), new CancelListener(1));
                    final AppDialog alertDialog = builder.create();
                    final Window window = alertDialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    alertDialog.show();
                    dialogManagerHolder.track(alertDialog);
                } catch (final Exception exception) {
                    exception.printStackTrace();
                } catch (final Throwable throwable) {
                    throw throwable;
                }
                break;
            }
            case 1: {
                final String analyticsLabel = "HomeEditClicked-SOURCES";
                FirebaseAnalytics.getInstance(this).logEvent(AnalyticsNames.sanitize(analyticsLabel), null);
                final DialogHelper dialogManagerHolder = DialogManagerHolder.DEFAULT;
                // getAll runs synchronously. Its result is cast to ArrayList for
                // MultiChoiceListener below, so it must actually be an ArrayList.
                final List<SourceEntity> items = viewModel.sourceRepo.getAll();
                final ServerErrorPopupListener dSourceEditorAdapter = sourceEditor;
                ArrayList<String> c = new ArrayList<>();
                ArrayList<Boolean> enabledStates = new ArrayList<>();
                // Names become the labels and featured flags become the initial check states, in
                // the same order as items, so checkbox i maps to source i.
                for (SourceEntity item : items) {
                    c.add(item.getName());
                    enabledStates.add(item.getFeatured());
                }
                try {
                    final co0 builder = new co0(this, ThemeUtils.getDialogTheme());
                    builder.setTitle(AppContext.get().getString(R.string.edit_title));
                    CharSequence[] charSeqs = c.toArray(new String[0]);
                    builder.setMultiChoiceItems(charSeqs, CollectionsKt.toBooleanArray(enabledStates),
                            new MultiChoiceListener(enabledStates, (ArrayList<SourceEntity>) items, 0));
                    // Mode 0 marks the sources variant for the positive and cancel listeners, just
                    // as mode 1 marks the menu variant above.
                    builder.setPositiveButton(AppContext.get().getString(R.string.ok), new PositiveClickListener(dSourceEditorAdapter, 0, items));
                    builder.setNegativeButton(AppContext.get().getString(R.string.cancel), new CancelListener(0));
                    final AppDialog alertDialog = builder.create();
                    final Window window = alertDialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    alertDialog.show();
                    dialogManagerHolder.track(alertDialog);
                } catch (final Exception exception) {
                    exception.printStackTrace();
                } catch (final Throwable throwable) {
                    throw throwable;
                }
                break;
            }
        }
    }

    // Posted on the main looper in onCreate
    public final PeriodicRefreshTask refreshTask;
    public final PeriodicRefreshTask initTask;

    @Override
    public final void onStart() {
        // The activity registers with EventBus on every start; onStop unregisters it, so the
        // registrations stay balanced.
        super.onStart();
        // Register EventBus
        EventBus.getDefault().register(this);

        final Intent intent = getIntent();
        boolean isPartialReset = false;
        final Serializable resetExtra = intent.getSerializableExtra("ResetTypeKey");
        if (resetExtra != null) {
            final ResetType resetType = ((ResetType) intent.getSerializableExtra("ResetTypeKey"));
            // Removing the extra makes the reset flag apply to one start only. A later onStart,
            // after coming back from another screen, passes false.
            intent.removeExtra("ResetTypeKey");
            // Only PARTIAL sets the flag; COMPLETE and a missing extra both give false.
            isPartialReset = resetType == ResetType.PARTIAL;
        }
        // This runs on every start, not just the first, so returning to the screen repeats the
        // whole loading decision.
        setupContent(isPartialReset);
    }

    /**
     * With resets true, the stored sources are added to the view model's items; because the next
     * test requires !resets, control then moves on to the user id check. With resets false and
     * sources present, the code either restarts through a partial reset or hides the progress view
     * on the UI thread.
     */
    public final void setupContent(final boolean resets) {
        // Show Initialization ProgressBar
        progressBar.setVisibility(View.VISIBLE);

        final SourceViewModel sourceViewModel = viewModel;
        // Assigns mainActivityRef to the view model's listener field and keeps a local copy. The
        // activity used below is that listener's activity field, and the listener was constructed
        // with this.
        final ServerErrorPopupListener listener = sourceViewModel.serverErrorPopupListener = mainActivityRef;
        if (resets) {
            sourceViewModel.items.addAll(sourceViewModel.sourceRepo.getAll());
        }
        if (!sourceViewModel.isSourcesEmpty() && !resets) {
            // A changed default menu item count requires a partial reset
            final int defaultItemCount = PreferenceUtil.preferences.getInt("main_menu_default_item_count", 0);
            final MainActivity activity = listener.activity;
            // A mismatch restarts the app's data: for example, a saved count of 0 on a device that
            // never stored one, compared with a non-zero retryLimit, opens ResetActivity and
            // finishes this activity.
            if (defaultItemCount != sourceViewModel.retryLimit) {
                final Intent intent = new Intent(AppContext.get(), ResetActivity.class);
                intent.putExtra("ResetTypeKey", ResetType.PARTIAL);
                activity.startActivity(intent);
                activity.finish();
            } else {
                // HideViewTask in mode 2 goes through runOnUiThread, which runs it at once when
                // the caller is already on the UI thread.
                activity.runOnUiThread(new HideViewTask(activity, 2));
            }
        } else if (PreferenceUtil.preferences.getString("user_id_s", null) == null) {
            // A fresh install registers its user first, whose success fetches the sources
            NewsApiRepository.INSTANCE.userInitiate(sourceViewModel.errorCallbacks);
        } else {
            // Start Fetching Sources
            NewsApiRepository.INSTANCE.fetchSources(sourceViewModel.errorCallbacks);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancel Source Requests
        final NewsApiRepository repository = NewsApiRepository.INSTANCE;
        // Both kinds of source request are cancelled on every pause. A fetch started by
        // setupContent in onStart is dropped if the screen is left before it completes, and the
        // next onStart starts a new one.
        repository.cancelFetchSources();
        repository.cancelFetchSourcesNonAdSense();
    }

    /**
     * The default EventBus rejects registering a subscriber that is already registered, so
     * unregistering here keeps the register call in the next onStart from failing.
     */
    @Override
    public final void onStop() {
        // Unregister EventBus
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
