// Stand-in for the Google Mobile Ads SDK's overlay module: targeting and response.
package com.google.android.gms.internal.ads;

public final class jw {
    public final xq0 targeting;
    public final rq0 response;

    public jw(xq0 targeting, rq0 response, Object extra) {
        this.targeting = targeting;
        this.response = response;
    }
}
