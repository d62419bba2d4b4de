// Stand-in for the measurement SDK's blocking query: hands the receiver to the backend and waits for its answer.
package a2;

import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.q0_2;

public final class o_2 {
    public static Object h(e1_2 backend, q0_2 receiver, int query, long timeoutMs) {
        receiver.query = query;
        backend.f(receiver);
        return receiver.await(timeoutMs);
    }
}
