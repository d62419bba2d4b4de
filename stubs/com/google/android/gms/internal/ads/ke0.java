// Stand-in for a Google Mobile Ads SDK internal click-URL step.
package com.google.android.gms.internal.ads;

public final class ke0 {
    public final Object[] args;

    public ke0(int kind, Object target) {
        this.args = new Object[] {kind, target};
    }
}
