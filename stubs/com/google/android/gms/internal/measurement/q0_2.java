// Stand-in for the measurement SDK's result receiver: a query's number, and its answer once given.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class q0_2 {
    public int query;
    private volatile Object answer;
    private final CountDownLatch answered = new CountDownLatch(1);

    public void answer(Object value) {
        answer = value;
        answered.countDown();
    }

    /** The answer, or null if none came within the time. */
    public Object await(long timeoutMs) {
        try {
            answered.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return answer;
    }

    /** The result if it is of the asked type, else null. */
    public static Object i0(Object result, Class type) {
        return type.isInstance(result) ? result : null;
    }
}
