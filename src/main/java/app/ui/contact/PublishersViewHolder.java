/*
 * Holds the nested RecyclerView of the publishers row, which ContactAdapter fills with a grid when
 * binding.
 */
package app.ui.contact;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import nl.sentongo.burundi_newspapers.R;

public final class PublishersViewHolder extends RecyclerView.ViewHolder {
  public final RecyclerView publishersList;
  public PublishersViewHolder(View itemView) {
    super(itemView);
    publishersList = itemView.findViewById(R.id.rv_publishers);
  }
}
