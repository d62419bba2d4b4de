/*
 * Turns each incoming Firebase data message into a system notification. The title and body come
 * from the message's data map, with the app name standing in for either one when it is missing.
 * The launch intent built by AppUtils is wrapped in a PendingIntent whose request code is the
 * shared static counter. On API 26 and later, a notification channel is prepared and registered
 * before the notification is posted under that same counter value. Each message then moves the
 * counter on by one, so earlier notifications stay on screen instead of being replaced.
 */
package com.valtedor.news.data_layer.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Objects;

import nl.sentongo.burundi_newspapers.R;

import notification.ChannelHelper;

import app.core.AppUtils;

public final class SAMessagingService extends FirebaseMessagingService {

    /**
     * Lives on the class, so ids go on counting from 1000 across service instances.
     */
    public static int notificationId = 1000;

    /**
     * Runs for every data message that reaches the app, and posts exactly one notification per
     * call.
     */
    @Override
    public final void onMessageReceived(@NonNull RemoteMessage remoteMessage) {

        // Throws NullPointerException here if the message has no data map, before any intent or
        // notification is built.
        Objects.requireNonNull(remoteMessage.getData());
        Map<String, String> data = remoteMessage.getData();


        Intent intent = AppUtils.createNotificationIntent(this, data);
        // getOrDefault with a null default behaves like get, so the app name is used both when
        // "title" is absent and when it maps to null; "body" below follows the same rule.
        final String title = data.getOrDefault("title", null) !=null
                ? data.getOrDefault("title", null)
                : getString(R.string.app_name);
        final String message = data.getOrDefault("body", null) != null
                ? data.getOrDefault("body", null)
                : getString(R.string.app_name);


        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists only from API 23. The request code is the notification's id, so
        // each notification keeps a PendingIntent of its own, with the extras of its own
        // message.
        if (Build.VERSION.SDK_INT >= 23) {
            pendingIntent = PendingIntent.getActivity(
                    this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }  else {
            pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // The notification targets channel id "1001"; the channel part of the builder has no
        // effect below API 26, where the priority set here decides how it is shown.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "1001")
                .setSmallIcon(R.drawable.sa_notification_icon)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setColor(ResourcesCompat.getColor(getResources(), R.color.notificationIconColor, null))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_DEFAULT);

        if (Build.VERSION.SDK_INT >= 26) {    // Notification channels exist from Oreo (API 26) on

            // The ChannelHelper steps run in this fixed order on a single channel object before
            // the system sees it.
            ChannelHelper.prepare();
            NotificationChannel channel = ChannelHelper.create();

            ChannelHelper.setUp(channel);
            ChannelHelper.configure(channel);
            ChannelHelper.complete(channel);

            NotificationManager notificationManager =(NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // Registering a channel whose id already exists does not create a duplicate, so
            // repeating this on every message is harmless.
            notificationManager.createNotificationChannel(channel);
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // Post-increment: the first message is posted as 1000 and leaves the counter at 1001, the
        // same value already used above as the PendingIntent request code.
        int mNotificationID = notificationId++;
        notificationManager.notify(mNotificationID, notificationBuilder.build());
    }

    /**
     * Messages the server dropped are not fetched again or reported; the next delivered message is
     * handled as usual.
     */
    @Override
    public final void onDeletedMessages() {
        //nothing to do
    }
}
