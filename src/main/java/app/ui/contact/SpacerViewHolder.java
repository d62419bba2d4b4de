/*
 * Wraps the spacer row view; ContactAdapter binds nothing to it.
 */
package app.ui.contact;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacerViewHolder extends RecyclerView.ViewHolder {
  public SpacerViewHolder(View itemView) {
    super(itemView);
  }
}
