package com.google.firebase.messaging;

/**
 * Stand-in for Firebase Cloud Messaging's entry point. There is no messaging server here: topic
 * subscriptions are kept in this process.
 */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final TopicsSubscriberTask g = new TopicsSubscriberTask();

    public static synchronized FirebaseMessaging getInstance(Object app) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }
}
