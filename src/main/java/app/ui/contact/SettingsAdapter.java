/*
 * Flattens a fixed table of settings sections into a list of rows, with a null spacer between
 * sections, and shows only the first sectionCount sections. Spacers and rows use their own view
 * types and layouts. A row's click code decides what a tap does: codes 20 to 24 post an event on
 * the default EventBus, and every other code goes to MenuClickListener along with the tapped view.
 */
package app.ui.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import events.ContentAgeClickedEvent;
import events.ContentRefreshClickedEvent;
import events.DeleteDataClickedEvent;
import events.ResetClickedEvent;
import events.ThemeChangedEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;

import nl.sentongo.burundi_newspapers.R;

import org.greenrobot.eventbus.EventBus;

import prefs.PreferenceUtil;

/**
 * The settings screen's rows, in sections parted by a spacer; a tapped row posts its event.
 */
public final class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each section's rows as {title, click code}: 6 to 12 are MenuClickListener's codes (rate,
     * share, Facebook, Twitter, copyright, disclaimer, privacy), 20 the theme, 21 the content age,
     * 22 the refresh frequency, 23 the reset, 24 the data deletion.
     */
    private static final int[][][] SECTIONS = {
            {{R.string.settings_theme_dark, 20}},
            {{R.string.settings_maintenance_content_age, 21}, {R.string.settings_maintenance_refresh, 22},
                    {R.string.settings_maintenance_reset_title, 23}, {R.string.settings_maintenance_delete_data, 24}},
            {{R.string.settings_about_share, 7}, {R.string.settings_about_rate, 6}, {R.string.settings_about_privacy, 12},
                    {R.string.settings_about_disclaimer_title, 11}, {R.string.settings_about_copyright_title, 10},
                    {R.string.settings_about_facebook, 8}, {R.string.settings_about_twitter, 9}}};
    public final Context context;
    // The shown rows, null for a spacer.
    public final List<int[]> rows = new ArrayList<>();

    /**
     * sectionCount must be 0 to 3, because a larger value indexes past SECTIONS and throws. For
     * example, 2 gives the theme row, one spacer and the four maintenance rows, six rows in all,
     * while 0 gives an empty list.
     */
    public SettingsAdapter(Context context, int sectionCount) {
        this.context = context;
        for (int section = 0; section < sectionCount; section++) {
            // A spacer goes before every section except the first, so no spacer leads or trails
            // the list.
            if (section > 0) {
                this.rows.add(null);
            }
            for (int[] row : SECTIONS[section]) {
                this.rows.add(row);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is a spacer (a null row) and 1 is a titled row; onCreateViewHolder picks the
        // layout from this.
        return this.rows.get(position) == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_settings_spacer : R.layout.item_settings_row;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] row = this.rows.get(position);
        if (row == null) {
            // Spacers show nothing and get no click listener.
            return;
        }
        ((TextView) holder.itemView.findViewById(R.id.tv_settings_title)).setText(row[0]);
        Switch theme = holder.itemView.findViewById(R.id.sw_settings_theme);
        // Only the theme row shows the switch, but every row sets its checked state. The switch is
        // on when the stored theme mode is 1.
        theme.setVisibility(row[1] == 20 ? View.VISIBLE : View.GONE);
        theme.setChecked(PreferenceUtil.getThemeMode() == 1);
        holder.itemView.setOnClickListener(view -> onRowClicked(view, row[1]));
    }

    private static void onRowClicked(View view, int code) {
        switch (code) {
            case 20:
                // The theme switches between light (0) and dark (1).
                Ref.IntRef theme = new Ref.IntRef();
                // The event carries the opposite of the stored mode, so a stored 1 posts 0;
                // nothing is saved here.
                theme.element = PreferenceUtil.getThemeMode() == 1 ? 0 : 1;
                EventBus.getDefault().post(new ThemeChangedEvent(theme));
                return;
            case 21:
                EventBus.getDefault().post(new ContentAgeClickedEvent());
                return;
            case 22:
                EventBus.getDefault().post(new ContentRefreshClickedEvent());
                return;
            case 23:
                EventBus.getDefault().post(new ResetClickedEvent());
                return;
            case 24:
                EventBus.getDefault().post(new DeleteDataClickedEvent());
                return;
            default:
                // Codes 6 to 12 reach this branch, and MenuClickListener handles them with the
                // tapped view.
                new MenuClickListener(code).onClick(view);
        }
    }
}
