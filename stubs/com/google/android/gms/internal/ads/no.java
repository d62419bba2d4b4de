// Stand-in for a Google Mobile Ads SDK internal script-call success callback.
package com.google.android.gms.internal.ads;

public final class no {
    public final Object[] args;

    public no(Object owner, Object engine, Object input, Object promise, int kind, int flags) {
        this.args = new Object[] {owner, engine, input, promise, kind, flags};
    }
}
