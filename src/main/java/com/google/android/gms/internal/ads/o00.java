/*
 * Each h call returns the y field of the held m00, cast to g40.
 */
package com.google.android.gms.internal.ads;

public final class o00 implements oh1 {
    public final m00 a;

    @Override
    public final Object h() {
        return (g40) this.a.y;
    }

    public o00(m00 source) {
        this.a = source;
    }
}
