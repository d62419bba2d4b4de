// Stand-in for a Google Mobile Ads SDK internal adapter outcome with its response.
package com.google.android.gms.internal.ads;

public final class xr0 {
    public final Object outcome;
    public final Object response;

    public xr0(Object outcome, Object response) {
        this.outcome = outcome;
        this.response = response;
    }
}
