package com.google.firebase.messaging;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Cloud Messaging's pending topics subscriber: l runs a continuation on it.
 */
public class TopicsSubscriberTask {
    public final TopicsSubscriber subscriber = new TopicsSubscriber();

    public Task l(SuccessContinuation continuation) {
        try {
            return continuation.then(this.subscriber);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
