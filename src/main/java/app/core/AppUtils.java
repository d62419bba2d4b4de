package app.core;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * Shared base of the app's helper classes and home of its static helpers.
 */
public abstract class AppUtils {
    public AppUtils(int kind) {
    }

    /**
     * Opens the home screen with a push message's type ("Menu", "Source" or "Update") and
     * destination, which the home screen acts on.
     */
    public static Intent createNotificationIntent(Context context, Map<String, String> data) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.valtedor.news.view_layer.home.activities.MainActivity");
        intent.putExtra("NotificationIntentKey", data.get("type"));
        intent.putExtra("NotificationIntentDestinationKey", data.get("destination"));
        return intent;
    }
}
