/*
 * Static helpers that build and configure the notification channel with id "1001". prepare must
 * run before create, because create reads the cached name. setUp, configure and complete each add
 * one setting to a channel: lights, light colour and vibration.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import androidx.core.content.res.ResourcesCompat;

import application.AppContext;

import nl.sentongo.burundi_newspapers.R;

/**
 * Builds the notification channel "1001" that push messages are posted on.
 */
public final class ChannelHelper {
    private static CharSequence name;

    private ChannelHelper() {
    }

    /**
     * Reads the channel's user-visible name, the app's name.
     */
    public static void prepare() {
        // Without this call, name is still null when create runs.
        name = AppContext.get().getString(R.string.app_name);
    }

    public static NotificationChannel create() {
        return new NotificationChannel("1001", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void setUp(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void configure(NotificationChannel channel) {
        channel.setLightColor(ResourcesCompat.getColor(AppContext.get().getResources(), R.color.notificationIconColor, null));
    }

    public static void complete(NotificationChannel channel) {
        channel.enableVibration(true);
    }
}
