/*
 * Binds one of three item lists to a grid. Kind 0 shows publisher contact cards in their own
 * holder. Any other kind uses the home grid layout with a title and a click listener. Kind 1 names
 * each menu item through MenuNameResolver, kind 2 shows the source's name, and a tap posts the
 * item on the default EventBus.
 */
package app.ui.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import database.MenuNameResolver;

import events.MainMenuItemClickedEvent;
import events.SourceClickedEvent;

import java.util.ArrayList;
import java.util.List;

import model.MainMenuItem;
import model.Publisher;
import model.SourceEntity;

import nl.sentongo.burundi_newspapers.R;

import org.greenrobot.eventbus.EventBus;

/**
 * A grid of items: 0 the contact screen's publishers, 1 the home screen's main-menu items, 2 its
 * sources. Tapping a menu item or a source posts its event.
 */
public final class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final int kind;
    public final List items;

    /**
     * The adapter keeps the caller's list itself, so changes to that list show once the adapter is
     * notified.
     */
    public GridAdapter(Context context, List items) {
        this.context = context;
        this.kind = 0;
        this.items = items;
    }

    /**
     * Starts with an empty list, which callers fill through items.
     */
    public GridAdapter(Context context, int kind) {
        this.context = context;
        this.kind = kind;
        this.items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.kind == 0) {
            return new PublisherViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_publisher, parent, false));
        }
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_grid, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = this.items.get(position);
        if (this.kind == 0) {
            Publisher publisher = (Publisher) item;
            PublisherViewHolder publisherHolder = (PublisherViewHolder) holder;
            publisherHolder.nameText.setText(publisher.getName());
            publisherHolder.websiteText.setText(publisher.getWebsite());
            publisherHolder.emailText.setText(publisher.getEmail());
            publisherHolder.phoneText.setText(publisher.getPhone());
            return;
        }
        TextView title = holder.itemView.findViewById(R.id.tv_grid_title);
        if (this.kind == 1) {
            MainMenuItem menuItem = (MainMenuItem) item;
            title.setText(MenuNameResolver.resolve(this.context, menuItem.getId()));
            // A new listener is set on each bind and captures this item, so a recycled view never
            // posts the item it showed before.
            holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(new MainMenuItemClickedEvent(menuItem)));
        } else {
            SourceEntity source = (SourceEntity) item;
            title.setText(source.getName());
            holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(new SourceClickedEvent(source)));
        }
    }
}
