package app.ui.contact;

import android.view.View;

import q1.c1_2;

/**
 * Empty row used only for spacing.
 */
public final class SpacerViewHolder extends c1_2 {
  public SpacerViewHolder(View itemView) {
    super(itemView);
  }
}
