// Stand-in for the Google Mobile Ads SDK's initializer: records that initialisation ran and calls the waiting listeners.
package i4;

import android.content.Context;

import b4.q_2;

import java.util.ArrayList;

public final class j2_2 {
    private static final j2_2 INSTANCE = new j2_2();

    /** Lock over b, c and e. */
    public final Object a = new Object();
    /** Initialisation started and not yet finished. */
    public boolean b;
    /** Initialisation finished. */
    public boolean c;
    /** Lock held while setting up. */
    public final Object d = new Object();
    /** The listeners (Runnables) given to the initialisation. */
    public final Object e = new ArrayList<Object>();
    /** The settings manager, made by c. */
    public Object f;
    /** The request configuration. */
    public final Object h = new q_2();

    public static j2_2 e() {
        return INSTANCE;
    }

    public void c(Context context) {
        if (f == null) {
            f = new c1_2();
        }
    }

    /** The initialisation status: whether it finished. */
    public boolean d() {
        synchronized (a) {
            return c;
        }
    }

    /** Runs the initialisation: marks it finished, then calls each listener given so far. */
    public void g(Context context) {
        ArrayList<Object> listeners;
        synchronized (a) {
            b = false;
            c = true;
            listeners = new ArrayList<>((ArrayList<?>) e);
        }
        for (Object listener : listeners) {
            ((Runnable) listener).run();
        }
    }
}
