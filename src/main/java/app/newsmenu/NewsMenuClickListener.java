/*
 * Handles a click on one entry of a headlines menu dialog and picks its behaviour from a fixed
 * action code. The behaviours are: share the adapter's current headlines, open an editor for the
 * featured sources or categories, reload the headlines, open the context's link, or pass the label
 * to ReviewHelper.report. Every numbered action first logs the label with an action name through
 * AppUtils.logEvent. The actions read state from the host's fragment: its recycler adapter,
 * viewContext, viewModel, refreshCallback and headlines. The edit action queries category_table
 * synchronously and builds a second multi-choice dialog from the rows, and the menu dialog is
 * dismissed once any action finishes normally.
 */
package app.newsmenu;

import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.headlines.HeadlinesErrorHandler;
import app.headlines.HeadlinesListFragment;
import app.headlines.HeadlinesViewModel;

import com.google.android.gms.internal.ads.co0;

import app.core.AppUtils;

import java.util.ArrayList;

import dbutil.CursorQueryUtil;

import nl.sentongo.burundi_newspapers.R;

import app.news.NewsQuery;
import app.news.NewsScope;
import app.news.LinkUtils;

import sql.SqlQuery;
import database.RoomDatabase;

import app.dialog.DialogHelper;
import app.dialog.DialogManagerHolder;
import app.dialog.MultiChoiceListener;
import app.dialog.ConfirmListener;
import app.dialog.CancelListener;
import app.dialog.SourcePickListener;

import dao.CategoryDao;

import model.Category;

import kotlin.collections.CollectionsKt;

import application.AppContext;

import kotlin.jvm.internal.Intrinsics;

import review.ReviewHelper;

import adapters.HeadlinesAdapter;

public final class NewsMenuClickListener implements View.OnClickListener {
    /**
     * Source of the fragment that supplies the headlines list, query context, view model and
     * refresh callback read by actions 0 to 3; the default branch does not touch it.
     */
    public final HeadlinesErrorHandler host;
    /**
     * The menu dialog this listener belongs to; every branch dismisses it after doing its work,
     * unless an uncaught exception leaves onClick first.
     */
    public final AlertDialog dialog;
    /**
     * Passed to AppUtils.logEvent by actions 0 to 3 and used as the sole argument of
     * ReviewHelper.report in the default branch.
     */
    public final String label;
    // 0 share, 1 edit, 2 refresh, 3 web, anything else hands the label to ReviewHelper
    public final int action;

    public NewsMenuClickListener(HeadlinesErrorHandler host, String label, AlertDialog dialog) {
        // Action 4 falls to the default branch, so this constructor builds a listener that only
        // hands the label to ReviewHelper.report.
        this.action = 4;
        this.host = host;
        this.label = label;
        this.dialog = dialog;
    }

    /**
     * The parameter order differs from the three-argument constructor, with the label first. The
     * action code is stored as given and never range-checked, so any value outside 0 to 3 behaves
     * exactly like the default branch.
     */
    public NewsMenuClickListener(String label, HeadlinesErrorHandler host, AlertDialog dialog, int action) {
        this.action = action;
        this.label = label;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Each case ends with its own dismiss and return, so no case falls through into the next
        // one.
        switch (this.action) {
            case 0: {
                AppUtils.logEvent(this.label, "share");
                HeadlinesListFragment headlinesFragment = this.host.fragment;
                RecyclerView recyclerView = headlinesFragment.recyclerView;
                // Relies on the recycler already having a HeadlinesAdapter attached; both the cast
                // and the getHeadlines call depend on it.
                ArrayList currentHeadlines = ((HeadlinesAdapter) recyclerView.getAdapter()).getHeadlines();
                // With no headlines loaded, nothing is shared, but the menu is still dismissed
                // below.
                if (!currentHeadlines.isEmpty()) {
                    ReviewHelper.INSTANCE.shareHeadlines(AppContext.get(), currentHeadlines);
                }
                this.dialog.dismiss();
                return;
            }
            case 1: {
                AppUtils.logEvent(this.label, "edit");
                HeadlinesListFragment fragment = this.host.fragment;
                NewsQuery ctx = fragment.viewContext;
                // Without a view context none of the edit dialogs can be built, so the click only
                // closes the menu.
                if (ctx != null) {
                    NewsScope scope = ctx.scope;
                    HeadlinesErrorHandler callback = fragment.refreshCallback;
                    // The context's sourceId is bound to the contentType column, not to
                    // category_table's sourceId column. For example, LocalNews with query "x" and
                    // sourceId "y" selects rows whose countryId is "x" and contentType is "y".
                    String adapterKey = ctx.sourceId;
                    NewsScope localNews = NewsScope.LocalNews;
                    NewsScope interNews = NewsScope.InterNews;
                    // Local and international news share one path and differ only in the country
                    // id chosen on the next line.
                    if (scope == localNews || scope == interNews) {
                        // International news is stored under the pseudo country "inter"
                        String countryId = scope == interNews ? "inter" : ctx.query;
                        HeadlinesViewModel headlinesViewModel = fragment.viewModel;
                        CategoryDao repository = (CategoryDao) headlinesViewModel.categoryRepository.dao;
                        // The second argument is the placeholder count, which must match the
                        // number of question marks. bindString takes the value first and the
                        // 1-based position second, so countryId fills the first placeholder.
                        SqlQuery prefKey = SqlQuery.acquire("SELECT * from category_table WHERE countryId=? AND contentType=?", 2);
                        prefKey.bindString(countryId, 1);
                        prefKey.bindString(adapterKey, 2);
                        ((RoomDatabase) repository.database).assertNotSuspendingTransaction();
                        Cursor query = CursorQueryUtil.query((RoomDatabase) repository.database, prefKey);
                        ArrayList<Category> categories;
                        // The finally block closes the cursor and releases the SqlQuery even when
                        // a column lookup throws. That exception still propagates out of onClick,
                        // so the menu dialog is not dismissed in that case.
                        try {
                            // Column positions are resolved once by name before the loop; a
                            // missing column throws here instead of producing misread rows.
                            int columnIdObj = AppUtils.getColumnIndexOrThrow(query, "category_id");
                            int columnNamePos = AppUtils.getColumnIndexOrThrow(query, "name");
                            int columnSourceIdPos = AppUtils.getColumnIndexOrThrow(query, "sourceId");
                            int columnSourceNamePos = AppUtils.getColumnIndexOrThrow(query, "sourceName");
                            int columnSourceLocalPos = AppUtils.getColumnIndexOrThrow(query, "sourceLocal");
                            int columnCTypePos = AppUtils.getColumnIndexOrThrow(query, "contentType");
                            int columnUrlPos = AppUtils.getColumnIndexOrThrow(query, "url");
                            int columnFeaturedLocalPos = AppUtils.getColumnIndexOrThrow(query, "featuredLocal");
                            int columnFeaturedInterPos = AppUtils.getColumnIndexOrThrow(query, "featuredInternational");
                            int columnCountryIdPos = AppUtils.getColumnIndexOrThrow(query, "countryId");
                            // Presized to the row count; an empty result gives an empty list and
                            // an editor dialog with no items.
                            categories = new ArrayList<>(query.getCount());
                            while (query.moveToNext()) {
                                // Text columns are null-checked per row, so a SQL NULL becomes a
                                // Java null in the Category instead of being passed to getString.
                                String categoryId = query.isNull(columnIdObj) ? null : query.getString(columnIdObj);
                                String catName = query.isNull(columnNamePos) ? null : query.getString(columnNamePos);
                                String sourceId = query.isNull(columnSourceIdPos) ? null : query.getString(columnSourceIdPos);
                                String sourceName = query.isNull(columnSourceNamePos) ? null : query.getString(columnSourceNamePos);
                                // Flags are stored as integers, and any nonzero value reads as
                                // true.
                                boolean sourceLocal = query.getInt(columnSourceLocalPos) != 0;
                                String catType = query.isNull(columnCTypePos) ? null : query.getString(columnCTypePos);
                                String url = query.isNull(columnUrlPos) ? null : query.getString(columnUrlPos);
                                boolean featuredLocal = query.getInt(columnFeaturedLocalPos) != 0;
                                boolean featuredInternational = query.getInt(columnFeaturedInterPos) != 0;
                                String catCountryId = query.isNull(columnCountryIdPos) ? null : query.getString(columnCountryIdPos);
                                categories.add(new Category(categoryId, catName, sourceId, sourceName, sourceLocal, catType, url,
                                        featuredLocal, featuredInternational, catCountryId));
                            }
                        } finally {
                            query.close();
                            prefKey.release();
                        }
                        DialogHelper resolverHolder = DialogManagerHolder.DEFAULT;
                        ArrayList<String> arrayList2 = new ArrayList<>();
                        ArrayList<Boolean> bList = new ArrayList<>();
                        // The names and checked states are filled in one pass over categories, so
                        // position i in both lists refers to categories.get(i). The listeners
                        // below receive the same lists and depend on that alignment.
                        for (Category category : categories) {
                            arrayList2.add(category.getSourceName());
                            // In this branch the initial tick comes from featuredInternational,
                            // even for LocalNews.
                            bList.add(Boolean.valueOf(category.getFeaturedInternational()));
                        }
                        // A failure while building or showing the editor is printed and swallowed,
                        // so the menu dialog is still dismissed afterwards.
                        try {
                            co0 builder = new co0(AppContext.getContext(), ThemeUtils.dialogTheme());
                            builder.setTitle(AppContext.get().getString(R.string.edit_title));
                            // toBooleanArray copies the boxed flags into a primitive array for the
                            // initial ticks. The code 3 given here matches the one passed to
                            // CancelListener in this branch, while the other edit branches use 4
                            // and 2.
                            builder.setMultiChoiceItems(arrayList2.toArray(new String[0]), CollectionsKt.toBooleanArray(bList),
                                    new MultiChoiceListener(bList, categories, 3));
                            builder.setPositiveButton(AppContext.get().getString(R.string.ok),
                                    new SourcePickListener(bList, callback, countryId, categories));
                            builder.setNegativeButton(AppContext.get().getString(R.string.cancel), new CancelListener(3));
                            AlertDialog sourceDialog = builder.create();
                            Window win2 = sourceDialog.getWindow();
                            if (win2 != null) {
                                // A zero ARGB colour makes the window background fully
                                // transparent.
                                win2.setBackgroundDrawable(new ColorDrawable(0));
                            }
                            sourceDialog.show();
                            // The editor dialog is registered with the shared
                            // DialogManagerHolder.DEFAULT holder only after it has been shown.
                            resolverHolder.register(sourceDialog);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (scope == NewsScope.LocalInterNews) {
                        DialogHelper resolverHolder = DialogManagerHolder.DEFAULT;
                        HeadlinesViewModel headlinesViewModel = fragment.viewModel;
                        CategoryDao repository = (CategoryDao) headlinesViewModel.categoryRepository.dao;
                        // A single placeholder here, which is bound to the context's sourceId just
                        // like the contentType filter above.
                        SqlQuery prefKey = SqlQuery.acquire("SELECT * from category_table WHERE contentType=?", 1);
                        prefKey.bindString(adapterKey, 1);
                        ((RoomDatabase) repository.database).assertNotSuspendingTransaction();
                        Cursor query = CursorQueryUtil.query((RoomDatabase) repository.database, prefKey);
                        ArrayList<Category> categories;
                        try {
                            int columnIdObj = AppUtils.getColumnIndexOrThrow(query, "category_id");
                            int columnNamePos = AppUtils.getColumnIndexOrThrow(query, "name");
                            int columnSourceIdPos = AppUtils.getColumnIndexOrThrow(query, "sourceId");
                            int columnSourceNamePos = AppUtils.getColumnIndexOrThrow(query, "sourceName");
                            int columnSourceLocalPos = AppUtils.getColumnIndexOrThrow(query, "sourceLocal");
                            int columnCTypePos = AppUtils.getColumnIndexOrThrow(query, "contentType");
                            int columnUrlPos = AppUtils.getColumnIndexOrThrow(query, "url");
                            int columnFeaturedLocalPos = AppUtils.getColumnIndexOrThrow(query, "featuredLocal");
                            int columnFeaturedInterPos = AppUtils.getColumnIndexOrThrow(query, "featuredInternational");
                            int columnCountryIdPos = AppUtils.getColumnIndexOrThrow(query, "countryId");
                            categories = new ArrayList<>(query.getCount());
                            while (query.moveToNext()) {
                                String categoryId = query.isNull(columnIdObj) ? null : query.getString(columnIdObj);
                                String catName = query.isNull(columnNamePos) ? null : query.getString(columnNamePos);
                                String sourceId = query.isNull(columnSourceIdPos) ? null : query.getString(columnSourceIdPos);
                                String sourceName = query.isNull(columnSourceNamePos) ? null : query.getString(columnSourceNamePos);
                                boolean sourceLocal = query.getInt(columnSourceLocalPos) != 0;
                                String catType = query.isNull(columnCTypePos) ? null : query.getString(columnCTypePos);
                                String url = query.isNull(columnUrlPos) ? null : query.getString(columnUrlPos);
                                boolean featuredLocal = query.getInt(columnFeaturedLocalPos) != 0;
                                boolean featuredInternational = query.getInt(columnFeaturedInterPos) != 0;
                                String catCountryId = query.isNull(columnCountryIdPos) ? null : query.getString(columnCountryIdPos);
                                categories.add(new Category(categoryId, catName, sourceId, sourceName, sourceLocal, catType, url,
                                        featuredLocal, featuredInternational, catCountryId));
                            }
                        } finally {
                            query.close();
                            prefKey.release();
                        }
                        // The labels again come from sourceName and the ticks from
                        // featuredInternational, matching the LocalNews and InterNews branch.
                        ArrayList<String> namesList = new ArrayList<>();
                        ArrayList<Boolean> uiIds = new ArrayList<>();
                        for (Category source : categories) {
                            namesList.add(source.getSourceName());
                            uiIds.add(Boolean.valueOf(source.getFeaturedInternational()));
                        }
                        try {
                            co0 builder = new co0(AppContext.getContext(), ThemeUtils.dialogTheme());
                            builder.setTitle(AppContext.get().getString(R.string.edit_title));
                            builder.setMultiChoiceItems(namesList.toArray(new String[0]), CollectionsKt.toBooleanArray(uiIds),
                                    new MultiChoiceListener(uiIds, categories, 4));
                            builder.setPositiveButton(AppContext.get().getString(R.string.ok),
                                    new ConfirmListener(uiIds, callback, categories, 1));
                            builder.setNegativeButton(AppContext.get().getString(R.string.cancel), new CancelListener(4));
                            // This local variable shadows the menu field. The dismiss after the
                            // branch uses this.dialog and therefore closes the menu, not this
                            // editor.
                            AlertDialog dialog = builder.create();
                            Window window4 = dialog.getWindow();
                            if (window4 != null) {
                                window4.setBackgroundDrawable(new ColorDrawable(0));
                            }
                            dialog.show();
                            resolverHolder.register(dialog);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (scope == NewsScope.LocalSourceNews) {
                        // For a single local source the context's categoryId is the value matched
                        // against category_table's sourceId column. A null categoryId skips the
                        // editor and the click only closes the menu.
                        String localSourceId = ctx.categoryId;
                        if (localSourceId != null) {
                            DialogHelper resolverHolder = DialogManagerHolder.DEFAULT;
                            HeadlinesViewModel headlinesViewModel = fragment.viewModel;
                            CategoryDao repository = (CategoryDao) headlinesViewModel.categoryRepository.dao;
                            SqlQuery prefKey = SqlQuery.acquire("SELECT * from category_table WHERE sourceId=?", 1);
                            prefKey.bindString(localSourceId, 1);
                            ((RoomDatabase) repository.database).assertNotSuspendingTransaction();
                            Cursor query = CursorQueryUtil.query((RoomDatabase) repository.database, prefKey);
                            ArrayList<Category> categories;
                            try {
                                int columnIdObj = AppUtils.getColumnIndexOrThrow(query, "category_id");
                                int columnNamePos = AppUtils.getColumnIndexOrThrow(query, "name");
                                int columnSourceIdPos = AppUtils.getColumnIndexOrThrow(query, "sourceId");
                                int columnSourceNamePos = AppUtils.getColumnIndexOrThrow(query, "sourceName");
                                int columnSourceLocalPos = AppUtils.getColumnIndexOrThrow(query, "sourceLocal");
                                int columnCTypePos = AppUtils.getColumnIndexOrThrow(query, "contentType");
                                int columnUrlPos = AppUtils.getColumnIndexOrThrow(query, "url");
                                int columnFeaturedLocalPos = AppUtils.getColumnIndexOrThrow(query, "featuredLocal");
                                int columnFeaturedInterPos = AppUtils.getColumnIndexOrThrow(query, "featuredInternational");
                                int columnCountryIdPos = AppUtils.getColumnIndexOrThrow(query, "countryId");
                                categories = new ArrayList<>(query.getCount());
                                while (query.moveToNext()) {
                                    String categoryId = query.isNull(columnIdObj) ? null : query.getString(columnIdObj);
                                    String catName = query.isNull(columnNamePos) ? null : query.getString(columnNamePos);
                                    String sourceId = query.isNull(columnSourceIdPos) ? null : query.getString(columnSourceIdPos);
                                    String sourceName = query.isNull(columnSourceNamePos) ? null : query.getString(columnSourceNamePos);
                                    boolean sourceLocal = query.getInt(columnSourceLocalPos) != 0;
                                    String catType = query.isNull(columnCTypePos) ? null : query.getString(columnCTypePos);
                                    String url = query.isNull(columnUrlPos) ? null : query.getString(columnUrlPos);
                                    boolean featuredLocal = query.getInt(columnFeaturedLocalPos) != 0;
                                    boolean featuredInternational = query.getInt(columnFeaturedInterPos) != 0;
                                    String catCountryId = query.isNull(columnCountryIdPos) ? null : query.getString(columnCountryIdPos);
                                    categories.add(new Category(categoryId, catName, sourceId, sourceName, sourceLocal, catType, url,
                                            featuredLocal, featuredInternational, catCountryId));
                                }
                            } finally {
                                query.close();
                                prefKey.release();
                            }
                            ArrayList<String> namesList = new ArrayList<>();
                            ArrayList<Boolean> uiIds = new ArrayList<>();
                            for (Category source : categories) {
                                // Here each item is labelled with the category name and ticked
                                // from featuredLocal, instead of the source name and
                                // featuredInternational.
                                namesList.add(source.getName());
                                uiIds.add(Boolean.valueOf(source.getFeaturedLocal()));
                            }
                            try {
                                co0 builder = new co0(AppContext.getContext(), ThemeUtils.dialogTheme());
                                builder.setTitle(AppContext.get().getString(R.string.edit_title));
                                builder.setMultiChoiceItems(namesList.toArray(new String[0]), CollectionsKt.toBooleanArray(uiIds),
                                        new MultiChoiceListener(uiIds, categories, 2));
                                builder.setPositiveButton(AppContext.get().getString(R.string.ok),
                                        new ConfirmListener(uiIds, callback, categories, 0));
                                builder.setNegativeButton(AppContext.get().getString(R.string.cancel), new CancelListener(2));
                                AlertDialog dialog = builder.create();
                                Window window4 = dialog.getWindow();
                                if (window4 != null) {
                                    window4.setBackgroundDrawable(new ColorDrawable(0));
                                }
                                dialog.show();
                                resolverHolder.register(dialog);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Reached for every scope, including those with no branch above, as long as
                // nothing threw outside the editor's try blocks.
                this.dialog.dismiss();
                return;
            }
            case 2: {
                AppUtils.logEvent(this.label, "refresh");
                HeadlinesListFragment fragment = this.host.fragment;
                // A refresh is issued only when the fragment's tag matches this name;
                // otherwise the menu closes without reloading.
                if (Intrinsics.areEqual(fragment.getTag(), "Headlines_List_Fragment_Major")) {
                    // Reloads using the fragment's own headlines field as the argument.
                    fragment.fetchHeadlines(fragment.headlines);
                }
                this.dialog.dismiss();
                return;
            }
            case 3: {
                AppUtils.logEvent(this.label, "web");
                NewsQuery ctx = this.host.fragment.viewContext;
                if (ctx != null) {
                    // The context's topic field is the value passed to LinkUtils.openUrl. When
                    // either it or the context is null, nothing opens, but the menu still closes.
                    String sourceUrl = ctx.topic;
                    if (sourceUrl != null) {
                        LinkUtils.openUrl(AppContext.get(), sourceUrl);
                    }
                }
                this.dialog.dismiss();
                return;
            }
            default:
                // Unlike the numbered actions, this branch logs no event and needs nothing from
                // the host.
                ReviewHelper.INSTANCE.report(AppContext.get(), this.label);
                this.dialog.dismiss();
                return;
        }
    }
}
