package app.ui.contact;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import nl.sentongo.burundi_newspapers.R;

import q1.c1_2;

/**
 * Holds the nested list that shows publishers in a grid.
 */
public final class PublishersViewHolder extends c1_2 {
  public final RecyclerView publishersList;
  public PublishersViewHolder(View itemView) {
    super(itemView);
    publishersList = itemView.findViewById(R.id.rv_publishers);
  }
}
