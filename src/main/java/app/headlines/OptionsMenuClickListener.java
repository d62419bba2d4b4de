/*
 * Menu click handler for the headlines list, whose action code picks the behaviour: 0 shares the
 * list adapter's items, and any other value opens a small options dialog. The dialog logs an
 * analytics event for the major list fragment, then wires share, edit, refresh, open-web and
 * report rows to NewsMenuClickListener instances that share the fragment's emptyCallback and the
 * dialog, and places the dialog near the top right of the screen. Both paths return true, so the
 * click counts as handled.
 */
package app.headlines;

import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.HeadlinesAdapter;

import analytics.AnalyticsNames;

import application.AppContext;

import dialog.AlertDialogParams;
import ui.AppDialog;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.ads.co0;
import com.google.firebase.analytics.FirebaseAnalytics;

import review.ReviewHelper;

import java.util.ArrayList;

import app.news.NewsQuery;
import app.news.NewsScope;

import app.newsmenu.NewsMenuClickListener;

import nl.sentongo.burundi_newspapers.R;

import hosting.HeadlinesBaseActivity;

public final class OptionsMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final int action;
    public final HeadlinesListFragment owner;

    public OptionsMenuClickListener(HeadlinesListFragment headlinesListFragment, int action) {
        this.action = action;
        this.owner = headlinesListFragment;
    }

    private boolean handleHeadlinesList(HeadlinesListFragment headlinesListFragment, MenuItem menuItem) {
        RecyclerView recyclerView = headlinesListFragment.recyclerView;
        // Items are read from the adapter at click time; an empty list skips sharing but still
        // consumes the click.
        ArrayList list = ((HeadlinesAdapter) recyclerView.getAdapter()).getItems();
        if (!list.isEmpty()) {
            ReviewHelper.INSTANCE.shareHeadlines(AppContext.getContext(), list);
        }
        return true;
    }

    private boolean showOptionsDialog(HeadlinesListFragment headlinesListFragment, MenuItem menuItem) {
        NewsQuery newsQuery = headlinesListFragment.viewContext;
        // With no viewContext nothing is logged or shown, yet the click is still consumed.
        if (newsQuery != null) {
            String contextTitle = HeadlinesListFragment.contextTitle(newsQuery);
            if (Intrinsics.areEqual(headlinesListFragment.getTag(), "Headlines_List_Fragment_Major")) {
                // E.g. a context title of Sports is logged under the event name derived from
                // OptionsMenu-Sports.
                String eventName = AnalyticsNames.toEventName("OptionsMenu-".concat(contextTitle));
                FirebaseAnalytics firebaseAnalytics = ((HeadlinesBaseActivity) headlinesListFragment.activity).firebaseAnalytics;
                firebaseAnalytics.logEvent(eventName, (Bundle) null);
            }
            String contextTitle2 = HeadlinesListFragment.contextTitle(newsQuery);
            co0 builder = new co0(AppContext.getContext());
            View inflate = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.dialog_actionbar_menu, null);
            ((AlertDialogParams) builder.z).view = inflate;
            AppDialog dialog = builder.create();
            // Every row listener gets the same callback and dialog; codes 0, 1, 2 and 3 go to the
            // share, edit, refresh and web rows, and the report row uses a separate constructor
            // that takes its label.
            HeadlinesErrorHandler shareCallback = headlinesListFragment.emptyCallback;
            ((LinearLayout) inflate.findViewById(R.id.action_share)).setOnClickListener(new NewsMenuClickListener(contextTitle2, shareCallback, dialog, 0));
            ((LinearLayout) inflate.findViewById(R.id.action_edit)).setOnClickListener(new NewsMenuClickListener(contextTitle2, shareCallback, dialog, 1));
            ((LinearLayout) inflate.findViewById(R.id.action_refresh)).setOnClickListener(new NewsMenuClickListener(contextTitle2, shareCallback, dialog, 2));
            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.action_web);
            // The web row is offered only for LocalSourceNews; for other scopes it is hidden (8 is
            // View.GONE).
            if (newsQuery.scope == NewsScope.LocalSourceNews) {
                linearLayout.setOnClickListener(new NewsMenuClickListener(contextTitle2, shareCallback, dialog, 3));
            } else {
                linearLayout.setVisibility(8);
            }
            LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.action_report);
            String name = newsQuery.sourceName;
            // E.g. source name Daily gives the prefix "Daily - " for the menu_problem text;
            // without a name the prefix is empty.
            String prefix = name != null ? name.concat(" - ") : "";
            final String string = AppContext.getContext().getString(R.string.menu_problem, prefix);
            ((TextView) linearLayout2.findViewById(R.id.tv_report_problem)).setText(string);
            linearLayout2.setOnClickListener(new NewsMenuClickListener(shareCallback, string, dialog));
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, removing the window's own background behind the
                // inflated layout.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            dialog.show();
            Display defaultDisplay = ((WindowManager) AppContext.getContext().getSystemService("window")).getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            // Anchor the 600px wide dialog to the top right of the screen
            final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            int i7 = point.y / 10;
            // With gravity 51 (top and left), x and y are offsets from the top-left corner; e.g. a
            // 1080 by 1920 screen gives x = 480, so the 600px dialog's right edge meets the screen
            // edge, and y = -192.
            int i8 = point.x - 600;
            Window window2 = dialog.getWindow();
            // Copying the dialog's current attributes first keeps its other settings, so only
            // position and size change.
            layoutParams.copyFrom(window2 != null ? window2.getAttributes() : null);
            layoutParams.gravity = 51;
            layoutParams.height = -2;
            layoutParams.width = 600;
            layoutParams.y = -i7;
            layoutParams.x = i8;
            dialog.getWindow().setAttributes(layoutParams);
        }
        return true;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (action) {
            case 0:
                return handleHeadlinesList(owner, item);
            default:
                return showOptionsDialog(owner, item);
        }
    }
}
