package home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import nl.sentongo.burundi_newspapers.R;

/**
 * The home screen's menu section: its title, its grid of items and its edit button.
 */
public final class MenuRowViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final RecyclerView itemsList;
    public final View actionView;

    /**
     * The views are looked up once here, so binding does not search the row again.
     */
    public MenuRowViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.tv_menu_title);
        itemsList = itemView.findViewById(R.id.rv_menu_items);
        actionView = itemView.findViewById(R.id.bt_menu_edit);
    }
}
