package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * What a dialog shows, as its builder collects it: the context, title and custom view, and a
 * single-choice list (t): its items n, checked item u and choice listener p.
 */
public final class AlertDialogParams {
    public final Context a;
    public CharSequence d;
    public View view;
    public CharSequence[] n;
    public DialogInterface.OnClickListener p;
    public int u;
    public boolean t;

    public AlertDialogParams(Context context) {
        this.a = context;
    }
}
