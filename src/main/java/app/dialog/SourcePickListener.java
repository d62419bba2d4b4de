/*
 * Positive-button handler for a source picker on a scoped headlines screen. When at least one flag
 * is set, it stores each category's international featured state through a coroutine, saves the
 * featured source ids under the screen's scope and reloads headlines. Otherwise it shows an error
 * dialog. The picker is dismissed in both cases.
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

import com.google.android.gms.internal.ads.co0;

import app.core.Coroutines;

import ui.AppDialog;

import java.util.ArrayList;
import java.util.List;

import sync.NewsSync;

import app.news.NewsScope;
import app.newsmenu.ThemeUtils;
import model.Category;
import analytics.AnalyticsNames;
import application.AppContext;

import nl.sentongo.burundi_newspapers.R;

public final class SourcePickListener implements DialogInterface.OnClickListener {
    public final List selectedFlags;
    /**
     * Its fragment supplies the view model, the view context and the save, fetch and ads calls.
     */
    public final HeadlinesErrorHandler owner;
    /**
     * Read as Category objects; each one's getFeaturedInternational() decides both the stored flag
     * and whether its source id is collected.
     */
    public final List ids;

    /**
     * @param selectedFlags boolean values for selected categories (typically).
     * @param owner         The handler owning the launched dialog.
     * @param mode          Unused.
     * @param ids           The items to persist.
     */
    public SourcePickListener(
            final ArrayList selectedFlags, final HeadlinesErrorHandler owner,
            final String mode, final ArrayList ids
    ) {
        this.selectedFlags = selectedFlags;
        this.owner = owner;
        this.ids = ids;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // True only if some element equals Boolean.TRUE; an empty list takes the error branch.
        if (selectedFlags.contains(true)) {
            final List<String> feedItems = new ArrayList<>();
            for (final Category _source : (List<Category>) this.ids) {
                HeadlinesViewModel headlinesViewModel = owner.fragment.viewModel;
                Coroutines.launch(
                        Coroutines.viewModelScope(headlinesViewModel),
                        new SetBookmarkedContinuation(headlinesViewModel, _source.getId(), _source.getFeaturedInternational(), null)
                );
                if (_source.getFeaturedInternational()) {
                    feedItems.add(_source.getSourceId());
                }
            }
            if (owner.fragment.viewContext != null) {
                // Local news saves under the view context's query as the key, and international
                // news uses the fixed key "inter". Any other scope neither saves nor fetches.
                if (owner.fragment.viewContext.scope == NewsScope.LocalNews) {
                    final String countryISO = owner.fragment.viewContext.query;
                    NewsSync.saveScopedSources(owner.fragment, countryISO, feedItems);
                    owner.fragment.fetchHeadlines(feedItems);
                } else if (owner.fragment.viewContext.scope == NewsScope.InterNews) {
                    NewsSync.saveScopedSources(owner.fragment, "inter", feedItems);
                    owner.fragment.fetchHeadlines(feedItems);
                }
            }

            // Runs even when there is no view context, but only for a non-empty id list.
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
            // OK on the error dialog only dismisses it.
            builder.setPositiveButton(positiveLabel, new CancelListener(5));
            final AppDialog dialogAlert = builder.create();
            Window window = dialogAlert.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialogAlert.show();
            AnalyticsNames.onDialogShown(dialogAlert);
        }
        // Runs after either branch, so the picker closes even while the error dialog is shown.
        dialog.dismiss();
    }

}
