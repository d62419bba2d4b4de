package dialog;

import android.content.Context;
import android.view.View;

/**
 * What a dialog shows, as its builder collects it: the context, title and custom view.
 */
public final class AlertDialogParams {
    public final Context a;
    public CharSequence d;
    public View view;

    public AlertDialogParams(Context context) {
        this.a = context;
    }
}
