// Stand-in for the Google Mobile Ads SDK's future helpers: only the ready result is built; chaining is not rebuilt.
package com.google.android.gms.internal.ads;

import java.util.concurrent.TimeUnit;

public final class mr0 {
    public static s6.a_2 k2(Object value) {
        at result = new at();
        result.b(value);
        return result;
    }

    public static s6.a_2 G2(s6.a_2 input, Object function, Object executor) {
        throw new UnsupportedOperationException("ads SDK internals are not rebuilt");
    }

    public static s6.a_2 H2(s6.a_2 input, long timeout, TimeUnit unit, Object executor) {
        throw new UnsupportedOperationException("ads SDK internals are not rebuilt");
    }

    public static ct0 p(Object tracer, int kind) {
        throw new UnsupportedOperationException("ads SDK internals are not rebuilt");
    }

    public static void f2(s6.a_2 result, Object listener, ct0 span, boolean flag) {
        throw new UnsupportedOperationException("ads SDK internals are not rebuilt");
    }
}
