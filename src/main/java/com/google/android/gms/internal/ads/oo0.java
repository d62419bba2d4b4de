/*
 * Each h call reads the held co0's z field as a kp and returns its H.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements oh1 {
    public final co0 a;

    public oo0(co0 source) {
        this.a = source;
    }

    @Override
    public final Object h() {
        return ((kp) this.a.z).H;
    }
}
