// Stand-in for the Google Mobile Ads SDK's executors: f runs a task on the calling thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class ys {
    public static final Executor f = Runnable::run;
}
