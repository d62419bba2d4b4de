/*
 * Task continuation that takes the Firebase topics subscriber, subscribes it to the stored topic
 * and returns that subscription task, so a chained task completes only when the subscription does.
 */
package app.action;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.TopicsSubscriber;

/**
 * Subscribes the device to one notification topic.
 */
public final class SubscribeAction implements SuccessContinuation<TopicsSubscriber, Void> {
    public final int kind;
    public final String topic;

    public SubscribeAction(int kind, String topic) {
        this.kind = kind;
        this.topic = topic;
    }

    @Override
    public Task<Void> then(TopicsSubscriber subscriber) {
        return subscriber.subscribeToTopic(this.topic);
    }
}
