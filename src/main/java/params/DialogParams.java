package params;

import android.app.Activity;

/**
 * What a message dialog shows.
 */
public final class DialogParams {
    /**
     * Every field starts null until the caller sets it.
     */
    public Activity activity;
    public Object title;
    public Object message;
    public Object positiveText;
}
