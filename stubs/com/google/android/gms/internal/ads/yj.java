// Stand-in for a Google Mobile Ads SDK internal overlay listener around a result.
package com.google.android.gms.internal.ads;

public final class yj {
    public final at result;

    public yj(at result) {
        this.result = result;
    }
}
