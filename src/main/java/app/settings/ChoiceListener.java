package app.settings;

import android.content.DialogInterface;

import kotlin.jvm.internal.Ref;

/**
 * A single-choice list's listener: keeps the tapped item's index in choice, which the dialog's OK
 * listener reads. Kind 0 serves the refresh-frequency list, 1 the content-age list.
 */
public final class ChoiceListener implements DialogInterface.OnClickListener {
    public final Ref.IntRef choice;
    public final int kind;

    public ChoiceListener(Ref.IntRef choice, int kind) {
        this.choice = choice;
        this.kind = kind;
    }

    /**
     * which is the tapped row's index; nothing is stored until OK is pressed, and kind changes
     * nothing here.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.choice.element = which;
    }
}
