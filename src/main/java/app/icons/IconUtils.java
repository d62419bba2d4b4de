package app.icons;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * The activity currently on screen, and drawables by id.
 */
public final class IconUtils {
    /**
     * Set elsewhere; AppContext.currentContext falls back to the application while this is null.
     */
    public static Activity activity;

    private IconUtils() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
