/*
 * Positive-button handler for a category picker: it stores the user's choices, or shows an error
 * dialog when nothing was ticked. The flags list holds the checked states and selected holds the
 * Category objects whose featured fields are read at click time. Each category gets its own
 * bookmark-update coroutine on the owner fragment's view model scope. Mode 0 stores the local
 * featured state; any other mode stores the international state, then saves and reloads the
 * resulting source ids through the owner fragment. The picker dialog is dismissed on every path.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import app.headlines.HeadlinesViewModel;
import app.headlines.HeadlinesErrorHandler;
import app.headlines.SetBookmarkedContinuation;
import app.headlines.SetCategoryBookmarkedContinuation;

import com.google.android.gms.internal.ads.co0;

import app.core.Coroutines;

import ui.AppDialog;

import java.util.ArrayList;
import java.util.List;

import sync.NewsSync;

import app.newsmenu.ThemeUtils;
import model.Category;
import analytics.AnalyticsNames;
import application.AppContext;

import nl.sentongo.burundi_newspapers.R;

public final class ConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Checked state of each choice. contains(true) matches only when some element is Boolean.TRUE,
     * so an all-false or empty list leads to the error dialog.
     */
    public final List flags;
    public final HeadlinesErrorHandler owner;

    /**
     * Raw list cast to List<Category> when iterated; a non-Category element throws
     * ClassCastException inside the loop.
     */
    public final List selected;
    /**
     * 0 selects the local-featured path; every other value takes the default international path.
     */
    public final int mode;

    public ConfirmListener(
            final ArrayList flags, final HeadlinesErrorHandler owner,
            final ArrayList selected, final int mode
    ) {
        this.mode = mode;
        this.flags = flags;
        this.owner = owner;
        this.selected = selected;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (mode) {
            case 0 -> {
                if (flags.contains(true)) {
                    // Every category in the list is written, featured or not, so cleared choices
                    // are stored as false rather than skipped.
                    for (final Category _source : (List<Category>) this.selected) {
                        HeadlinesViewModel headlinesViewModel = owner.fragment.viewModel;
                        Coroutines.launch(
                                Coroutines.viewModelScope(headlinesViewModel),
                                new SetCategoryBookmarkedContinuation(
                                        headlinesViewModel,
                                        _source.getId(),
                                        _source.getFeaturedLocal(),
                                        _source.getSourceId(),
                                        null
                                )
                        );
                    }
                } else {
                    // The error dialog is built on the activity on screen, as the picker is.
                    final String title = AppContext.get().getString(R.string.error_selection_title);
                    final String message = AppContext.get().getString(R.string.error_selection_message);
                    final Context context = AppContext.getContext();
                    final String positiveLabel = AppContext.get().getString(R.string.ok);
                    final co0 builder = new co0(context, ThemeUtils.dialogTheme());
                    builder.setTitle(title);
                    builder.setMessage(message);
                    // CancelListener(5) only dismisses the error dialog when OK is tapped.
                    builder.setPositiveButton(positiveLabel, new CancelListener(5));
                    final AppDialog dialogAlert = builder.create();
                    Window window = dialogAlert.getWindow();
                    if (window != null) {
                        // Skipped when the dialog has no window; otherwise the window background
                        // is made transparent.
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    dialogAlert.show();
                    // Called only after show(), for the dialog that is now on screen.
                    AnalyticsNames.onDialogShown(dialogAlert);
                }
                // Runs in both branches, so the picker closes even when the error dialog opens
                // over it.
                dialog.dismiss();
            }
            default -> {
                if (flags.contains(true)) {

                    // Collects source ids only for categories whose international flag is on. For
                    // example, three selected categories with flags true, false, true give two
                    // ids.
                    final List<String> feedItems = new ArrayList<>();
                    for (Category _source : (List<Category>) selected) {
                        HeadlinesViewModel headlinesViewModel = owner.fragment.viewModel;
                        Coroutines.launch(
                                Coroutines.viewModelScope(headlinesViewModel),
                                new SetBookmarkedContinuation(
                                        headlinesViewModel,
                                        _source.getId(),
                                        _source.getFeaturedInternational(),
                                        null
                                )
                        );
                        if (_source.getFeaturedInternational()) {
                            feedItems.add(_source.getSourceId());
                        }
                    }
                    // Sources are saved, keyed by the view context's sourceId, only while the
                    // fragment has a view context; headlines are fetched either way.
                    if (owner.fragment.viewContext != null) {
                        NewsSync.saveSources(
                                owner.fragment,
                                owner.fragment.viewContext.sourceId,
                                feedItems
                        );
                    }
                    // Called even with an empty list, while the ads update below is skipped when
                    // the list is empty.
                    owner.fragment.fetchHeadlines(feedItems);
                    if (!feedItems.isEmpty()) {
                        owner.fragment.updateAdsVisibility(feedItems);
                    }
                } else {
                    final String title = AppContext.get().getString(R.string.error_selection_title);
                    final String message = AppContext.get().getString(R.string.error_selection_message);
                    final Context context = AppContext.getContext();
                    final String positiveLabel = AppContext.get().getString(R.string.ok);
                    final co0 builder = new co0(context, ThemeUtils.dialogTheme());
                    builder.setTitle(title);
                    builder.setMessage(message);
                    builder.setPositiveButton(positiveLabel, new CancelListener(5));
                    final AppDialog dialogAlert = builder.create();
                    Window window = dialogAlert.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    dialogAlert.show();
                    AnalyticsNames.onDialogShown(dialogAlert);
                }
                dialog.dismiss();
            }
        }
    }
}
