/*
 * Feeds RemoteMessages straight into SAMessagingService.onMessageReceived and inspects the
 * notifications posted through Robolectric's notification manager shadow. Notifications are looked
 * up by ids counted from the static notificationId read before the first message, so the test
 * checks that ids go up by one per message, across service instances. It also checks that an
 * earlier notification keeps its own content intent after later ones are posted.
 */
package com.valtedor.news.data_layer.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class SAMessagingServiceTest {

    @Test
    public void pushMessagesBecomeNotificationsOnTheirOwnIdsThatOpenTheirOwnMessage() {
        // Read before any message is sent, because the value is static and earlier tests may have
        // moved it on.
        int first = SAMessagingService.notificationId;
        SAMessagingService service = Robolectric.setupService(SAMessagingService.class);
        // This message has no title; its notification must fall back to the app name and still
        // carry its destination.
        service.onMessageReceived(new RemoteMessage(Map.of("body", "No title here", "type", "Source", "destination", "iwacu")));
        service.onMessageReceived(new RemoteMessage(Map.of(
                "title", "Breaking", "body", "Parliament votes", "type", "Menu", "destination", "politics")));

        Context context = RuntimeEnvironment.getApplication();
        ShadowNotificationManager manager = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        Notification untitled = manager.getNotification(first);
        assertEquals(context.getString(nl.sentongo.burundi_newspapers.R.string.app_name),
                untitled.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("iwacu", shadowOf(untitled.contentIntent).getSavedIntent().getStringExtra("NotificationIntentDestinationKey"));

        Notification titled = manager.getNotification(first + 1);
        assertEquals("1001", titled.getChannelId());
        assertEquals("Breaking", titled.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Parliament votes", titled.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        Intent intent = shadowOf(titled.contentIntent).getSavedIntent();
        // Tapping the notification opens MainActivity with the message's type and destination as
        // extras.
        assertEquals("com.valtedor.news.view_layer.home.activities.MainActivity", intent.getComponent().getClassName());
        assertEquals("Menu", intent.getStringExtra("NotificationIntentKey"));
        assertEquals("politics", intent.getStringExtra("NotificationIntentDestinationKey"));

        // A message that reaches a new instance of the service gets a notification of its own.
        Robolectric.setupService(SAMessagingService.class).onMessageReceived(
                new RemoteMessage(Map.of("title", "Later", "body", "Results", "type", "Menu", "destination", "sports")));
        assertEquals("Later", manager.getNotification(first + 2).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Checked again after two more messages: each pending intent must keep its own extras and
        // not take on those of a later message.
        assertEquals("iwacu", shadowOf(manager.getNotification(first).contentIntent).getSavedIntent().getStringExtra("NotificationIntentDestinationKey"));
        // Three messages give three notifications, so none replaced another.
        assertEquals(3, manager.size());
    }
}
