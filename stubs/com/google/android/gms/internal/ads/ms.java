// Stand-in for the Google Mobile Ads SDK's background executors: each task on a new thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class ms {
    public static final Executor a = task -> new Thread(task, "ads-a").start();
    public static final Executor b = task -> new Thread(task, "ads-b").start();
}
