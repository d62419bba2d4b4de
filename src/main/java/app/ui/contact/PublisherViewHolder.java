/*
 * Holds the name, website, email and phone text views of a publisher row, looked up by id once
 * when the holder is created; no listeners are attached.
 */
package app.ui.contact;

import android.view.View;
import android.widget.TextView;

import nl.sentongo.burundi_newspapers.R;

import androidx.recyclerview.widget.RecyclerView;

public final class PublisherViewHolder extends RecyclerView.ViewHolder {
  public final TextView nameText;
  public final TextView websiteText;
  public final TextView emailText;
  public final TextView phoneText;

  public PublisherViewHolder(View itemView) {
    super(itemView);
    nameText = itemView.findViewById(R.id.tv_publisher_name);
    websiteText = itemView.findViewById(R.id.tv_publisher_website);
    emailText =  itemView.findViewById(R.id.tv_publisher_email);
    phoneText =   itemView.findViewById(R.id.tv_publisher_phone);
  }
}
