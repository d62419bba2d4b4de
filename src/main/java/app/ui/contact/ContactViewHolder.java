/*
 * Finds the email card and the email and phone text views of a contact row, then wires the card to
 * MenuClickListener code 0 and the phone text to code 1, which post MailClickEvent and
 * PhoneClickEvent.
 */
package app.ui.contact;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import nl.sentongo.burundi_newspapers.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ContactViewHolder extends RecyclerView.ViewHolder {
  public final TextView emailText;
  public final TextView phoneText;

  public ContactViewHolder(View itemView) {
    super(itemView);
    CardView emailCardView =  itemView.findViewById(R.id.cv_contact_mail);
    emailText =  itemView.findViewById(R.id.tv_contact_mail);
    phoneText =  itemView.findViewById(R.id.tv_contact_phone);

    emailCardView.setOnClickListener(new MenuClickListener(0));
    phoneText.setOnClickListener(new MenuClickListener(1));
  }
}
