// Stand-in for a Google Mobile Ads SDK internal callback of several kinds.
package com.google.android.gms.internal.ads;

public final class q70 {
    public final Object[] args;

    public q70(Object target, Object engine, int kind, int flags) {
        this.args = new Object[] {target, engine, kind, flags};
    }

    public q70(Object target, int kind, Object extra) {
        this.args = new Object[] {target, kind, extra};
    }
}
