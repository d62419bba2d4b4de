// Stand-in for a Google Mobile Ads SDK internal adapter-outcome listener.
package com.google.android.gms.internal.ads;

public interface gr0 {
    void D(Object adapter, rr0 outcome);
}
