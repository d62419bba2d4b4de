// Stand-in for a Google Mobile Ads SDK internal active-view update callback.
package com.google.android.gms.internal.ads;

public final class nl_2 {
    public final Object[] args;

    public nl_2(Object owner, int kind, Object input) {
        this.args = new Object[] {owner, kind, input};
    }
}
