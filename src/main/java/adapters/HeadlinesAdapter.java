/*
 * Turns a list of headlines into RecyclerView rows and renders them, posting clicks to the default
 * EventBus. In NEWSPAPERS mode the constructor groups headlines by category id in first-seen order
 * and puts a CategoryInfo header before each group; other modes list the headlines as given. Two
 * lists are kept in step: rows holds what RecyclerView shows, and headlines holds only the
 * headline items that getItems and getHeadlines return. Attaching to a RecyclerView installs a
 * touch listener that drives SwipeDismissBehavior, and detaching removes it.
 */
package adapters;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import clicks.CategoryHeaderClickedEvent;
import clicks.HeadlineClickedEvent;

import com.bumptech.glide.Glide;
import com.google.android.material.behavior.SwipeDismissBehavior;

import entities.CategoryInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.HeadlineItem;

import nl.sentongo.burundi_newspapers.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows of a headlines list; a click on a headline or a category header goes out on the event bus.
 * A source's list is grouped under a header for each of its categories; a headline can be swiped
 * away.
 */
public final class HeadlinesAdapter extends RecyclerView.Adapter<HeadlinesAdapter.RowHolder> {
    public final HeadlinesMode mode;
    public final Context context;
    /**
     * Holds the same objects as rows minus the headers, in input order, and is returned directly
     * to callers of getItems.
     */
    private final ArrayList<HeadlineItem> headlines = new ArrayList<>();
    /**
     * Holds CategoryInfo and HeadlineItem objects; an index here is the adapter position
     * RecyclerView uses.
     */
    private final List<Object> rows = new ArrayList<>();
    /**
     * Kept so that the same listener instance can be removed in onDetachedFromRecyclerView.
     */
    private RecyclerView.OnItemTouchListener swipeListener;

    public HeadlinesAdapter(HeadlinesMode mode, Context context, List headlines) {
        this.mode = mode;
        this.context = context;
        // The LinkedHashMap keeps categories in the order their first headline appears; for
        // example, headlines in categories A, B, A give the rows header A, A1, A2, header B, B1.
        Map<String, List<HeadlineItem>> categories = new LinkedHashMap<>();
        for (Object item : headlines) {
            HeadlineItem headline = (HeadlineItem) item;
            this.headlines.add(headline);
            if (mode != HeadlinesMode.NEWSPAPERS) {
                this.rows.add(headline);
            } else {
                categories.computeIfAbsent(headline.getCategoryId(), id -> new ArrayList<>()).add(headline);
            }
        }
        // Each group holds at least the headline that created it, so get(0) finds one; the header
        // takes its id, name and source id from that first headline.
        for (List<HeadlineItem> category : categories.values()) {
            HeadlineItem first = category.get(0);
            this.rows.add(new CategoryInfo(first.getCategoryId(), first.getCategoryName(), first.getSourceId()));
            this.rows.addAll(category);
        }
    }

    /**
     * The headlines listed, without the headers.
     */
    public ArrayList getItems() {
        return this.headlines;
    }

    public ArrayList getHeadlines() {
        return this.headlines;
    }

    /**
     * A headline swiped sideways far or fast enough leaves the list.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<View>() {
            @Override
            public boolean canSwipeDismissView(View view) {
                // Only headline rows can be swiped; headers and views that no longer have an
                // adapter position are refused.
                int position = recyclerView.getChildAdapterPosition(view);
                return position != RecyclerView.NO_POSITION && rows.get(position) instanceof HeadlineItem;
            }
        };
        behavior.setListener(new SwipeDismissBehavior.OnDismissListener() {
            @Override
            public void onDismiss(View view) {
                int position = recyclerView.getChildAdapterPosition(view);
                if (position != RecyclerView.NO_POSITION) {
                    // rows.remove returns the removed row, which is then removed from headlines by
                    // equality, so both lists shrink together and the positions stay aligned with
                    // the screen.
                    headlines.remove(rows.remove(position));
                    notifyItemRemoved(position);
                }
            }

            @Override
            public void onDragStateChanged(int state) {
            }
        });
        this.swipeListener = new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView parent, MotionEvent event) {
                // The behavior judges the row found under the event's coordinates.
                return behavior.onInterceptTouchEvent(parent, parent.findChildViewUnder(event.getX(), event.getY()), event);
            }

            @Override
            public void onTouchEvent(RecyclerView parent, MotionEvent event) {
                behavior.onTouchEvent(parent, null, event);
            }
        };
        recyclerView.addOnItemTouchListener(this.swipeListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnItemTouchListener(this.swipeListener);
    }

    @Override
    public int getItemCount() {
        return this.rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 is a category header and 0 is a headline; onCreateViewHolder picks the
        // layout by the same numbers.
        return this.rows.get(position) instanceof CategoryInfo ? 1 : 0;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.item_category_header : R.layout.item_headline;
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        Object row = this.rows.get(position);
        if (row instanceof CategoryInfo) {
            CategoryInfo category = (CategoryInfo) row;
            ((TextView) holder.itemView.findViewById(R.id.tv_category_header)).setText(category.getCategoryTitle());
            holder.itemView.setOnClickListener(view -> EventBus.getDefault().post(new CategoryHeaderClickedEvent(category)));
            return;
        }
        HeadlineItem headline = (HeadlineItem) row;
        ((TextView) holder.itemView.findViewById(R.id.tv_headline_title)).setText(headline.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_headline_source)).setText(headline.getSourceName());
        ((TextView) holder.itemView.findViewById(R.id.tv_headline_date)).setText(DateUtils.getRelativeTimeSpanString(headline.getLocalDate(), System.currentTimeMillis(), 60000L));
        ImageView image = holder.itemView.findViewById(R.id.iv_headline_image);
        String url = headline.getImage();
        // Rows are recycled, so the image is hidden when a headline has no URL; otherwise a reused
        // view could keep an earlier row's picture.
        if (url != null && !url.isEmpty()) {
            image.setVisibility(View.VISIBLE);
            Glide.with(this.context).load(url).into(image);
        } else {
            image.setVisibility(View.GONE);
        }
        // The listener is set on every bind, so a recycled view posts the headline it now shows.
        holder.itemView.setOnClickListener(view -> EventBus.getDefault().post(new HeadlineClickedEvent(headline)));
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public RowHolder(View itemView) {
            super(itemView);
        }
    }
}
