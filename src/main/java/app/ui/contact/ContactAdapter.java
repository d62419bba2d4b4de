/*
 * Backs two different RecyclerView screens, chosen by which constructor runs and recorded in
 * adapterType. The first constructor builds a fixed three-row contact screen from ContactItem
 * codes held in menuAdapter, and the given list feeds the publishers grid. The second shows one
 * row per element of items, the first as a menu row and the rest as source rows. Every row except
 * contact and spacer holds a nested RecyclerView that gets a GridLayoutManager sized from integer
 * resources for the current orientation, a GridAdapter and the shared viewPool. menuAdapter
 * changes type between modes, so every cast of it depends on adapterType.
 */
package app.ui.contact;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtedor.news.view_layer.contact.activities.ContactActivity;

import home.MenuRowViewHolder;
import home.SourceRowViewHolder;

import items.ContactItem;

import java.util.ArrayList;
import java.util.List;

import model.HomeSection;

import nl.sentongo.burundi_newspapers.R;

import prefs.PreferenceUtil;

public final class ContactAdapter extends RecyclerView.Adapter {
  // 0: contact screen rows, 1: menu and sources sections
  public final int adapterType;
  public final Context context;
  public final List items;
  /**
   * A List of ContactItem in mode 0 but a GridAdapter in mode 1; getItemViewType casts it to List
   * and the mode-1 bind casts it to GridAdapter, each valid only in its own mode.
   */
  public final Object menuAdapter;
  public final GridAdapter listAdapter;
  /**
   * One pool shared by every nested grid this adapter binds, so their item views can be reused
   * across rows.
   */
  public final RecyclerView.RecycledViewPool viewPool;

  public ContactAdapter(ContactActivity context, List list) {
    this.adapterType = 0;
    this.context = context;
    this.items = list;
    // The ContactItem codes added next, in the order 0, 2, 1, fix the rows: contact at position 0,
    // spacer at 1, publishers at 2.
    this.menuAdapter = new ArrayList();
    this.listAdapter = new  GridAdapter(context, list);
    this.viewPool = new RecyclerView.RecycledViewPool();

    ((List) menuAdapter).add(new ContactItem(0));
    ((List) menuAdapter).add(new ContactItem(2));
    ((List) menuAdapter).add(new ContactItem(1));
  }

  public ContactAdapter(ArrayList list, Context context) {
    this.adapterType = 1;
    this.items = list;
    this.context = context;
    this.viewPool = new RecyclerView.RecycledViewPool();
    this.menuAdapter = new GridAdapter(context, 1);
    this.listAdapter = new GridAdapter(context, 2);
  }

  @Override public int getItemViewType(int position) {
    if (adapterType == 0) {
      // Code 0 maps to view type 0 and code 1 to view type 1; any other code, such as the 2 at
      // position 1, maps to the spacer type 2.
      switch (((ContactItem) ((List) menuAdapter).get(position)).type) {
        case 0:
          return 0;
        case 1:
          return 1;
        default:
          return 2;
      }
    }
    // Only the first section becomes a menu row; every later position is a source row.
    if (position == 0) {
      return 0;
    } else {
      return 1;
    }
  }

  @Override
  public int getItemCount() {
    if (adapterType == 0) {
      // Always three, matching the ContactItems added in the first constructor; items is not
      // consulted.
      return 3;
    }
    return items.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    if (adapterType == 0) {
      if (viewType == 0) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_app, parent, false);
        return new ContactViewHolder(itemView);
      } else if (viewType == 1) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_publishers, parent, false);
        return new PublishersViewHolder(itemView);
      } else {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settings_spacer, parent, false);
        return new SpacerViewHolder(itemView);
      }
    }

    if (viewType == 0) {
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_menu, parent, false);
      return new MenuRowViewHolder(itemView);
    } else {
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_source, parent, false);
      return new SourceRowViewHolder(itemView);
    }
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    // Spacer holders, view type 2, match no branch below and are left as inflated.
    int itemType = holder.getItemViewType();

    if (adapterType == 0) {
      if (itemType == 1) {

        if (holder instanceof PublishersViewHolder) {
          PublishersViewHolder publishersViewHolder = (PublishersViewHolder) holder;

          // Calculate orientation and device type
          int ITEM_COUNT;
          // Undefined, square and any unlisted orientation fall back to the portrait column count.
          switch (context.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_UNDEFINED:
            case Configuration.ORIENTATION_PORTRAIT:
            case Configuration.ORIENTATION_SQUARE:
              ITEM_COUNT = context.getResources().getInteger(R.integer.source_items_per_row_portrait);
              break;
            case Configuration.ORIENTATION_LANDSCAPE:
              ITEM_COUNT = context.getResources().getInteger(R.integer.source_items_per_row_landscape);
              break;
            default:
              ITEM_COUNT = context.getResources().getInteger(R.integer.source_items_per_row_portrait);
              break;
          }

          // Initialize rows
          publishersViewHolder.publishersList.setLayoutManager(new GridLayoutManager(context, ITEM_COUNT));
          publishersViewHolder.publishersList.setAdapter(listAdapter);
          publishersViewHolder.publishersList.setRecycledViewPool(viewPool);
        }
      } else if (itemType == 0) {
        if (holder instanceof ContactViewHolder) {
          ContactViewHolder contactViewHolder = (ContactViewHolder) holder;

          // Shows the placeholder address when no email preference is stored.
          String email = PreferenceUtil.preferences.getString("email", "example@example.com");

          contactViewHolder.emailText.setText(email);

          contactViewHolder.phoneText.setText("+15555550100");
        }
      }
      return;
    }

    if (itemType == 0) {
      if (!(holder instanceof MenuRowViewHolder)) {
        return;
      }
      // Assumes every element of items is a HomeSection.
      HomeSection section = (HomeSection) items.get(position);
      MenuRowViewHolder menuRowViewHolder = (MenuRowViewHolder) holder;
      menuRowViewHolder.titleText.setText(section.getTitle());

      // Starts from the portrait count, so any orientation other than landscape ends up with it.
      int ITEM_COUNT = context.getResources().getInteger(R.integer.menu_items_per_row_portrait);
      int orientation = context.getResources().getConfiguration().orientation;
      if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        ITEM_COUNT = context.getResources().getInteger(R.integer.menu_items_per_row_landscape);
      } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        ITEM_COUNT = context.getResources().getInteger(R.integer.menu_items_per_row_portrait);
      }

      // A new GridLayoutManager is set on each bind, so a row rebound after rotation takes the new
      // column count.
      menuRowViewHolder.itemsList.setLayoutManager(new GridLayoutManager(context, ITEM_COUNT));
      menuRowViewHolder.itemsList.setAdapter((GridAdapter) menuAdapter);
      menuRowViewHolder.itemsList.setRecycledViewPool(viewPool);
      // MenuClickListener code 2 posts a HomeItemClickedEvent with HomeItemType.MENU; the source
      // row below uses code 3 for SOURCES.
      menuRowViewHolder.actionView.setOnClickListener(new MenuClickListener(2));
    } else {
      if (!(holder instanceof SourceRowViewHolder)) {
        return;
      }
      HomeSection section = (HomeSection) items.get(position);
      SourceRowViewHolder sourceRowViewHolder = (SourceRowViewHolder) holder;
      sourceRowViewHolder.titleText.setText(section.getTitle());

      int ITEM_COUNT = context.getResources().getInteger(R.integer.source_items_per_row_portrait);
      int orientation = context.getResources().getConfiguration().orientation;
      if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        ITEM_COUNT = context.getResources().getInteger(R.integer.source_items_per_row_landscape);
      } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        ITEM_COUNT = context.getResources().getInteger(R.integer.source_items_per_row_portrait);
      }

      sourceRowViewHolder.itemsList.setLayoutManager(new GridLayoutManager(context, ITEM_COUNT));
      sourceRowViewHolder.itemsList.setAdapter(listAdapter);
      sourceRowViewHolder.itemsList.setRecycledViewPool(viewPool);
      sourceRowViewHolder.actionView.setOnClickListener(new MenuClickListener(3));
    }
  }
}
