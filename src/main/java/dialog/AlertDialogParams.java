package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * What a dialog shows, as its builder collects it: the context, title and custom view, and a
 * single-choice list: its items, checked item and choice listener.
 */
public final class AlertDialogParams {
    public final Context context;
    public CharSequence title;
    public View view;
    public CharSequence[] items;
    public DialogInterface.OnClickListener onClickListener;
    /**
     * Defaults to 0, the first item, until the builder sets it.
     */
    public int checkedItem;
    public boolean isSingleChoice;

    public AlertDialogParams(Context context) {
        this.context = context;
    }
}
