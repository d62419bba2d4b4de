package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for Firebase Cloud Messaging's topics subscriber: it records the topics subscribed to.
 */
public class TopicsSubscriber {
    public final Set<String> topics = new CopyOnWriteArraySet<>();

    public Task<Void> subscribeToTopic(String topic) {
        this.topics.add(topic);
        // Completes at once, unlike Firebase, which subscribes through the server.
        return Tasks.forResult(null);
    }
}
