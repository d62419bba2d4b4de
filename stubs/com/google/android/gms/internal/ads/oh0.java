// Stand-in for a Google Mobile Ads SDK internal ad adapter call.
package com.google.android.gms.internal.ads;

public interface oh0 {
    s6.a_2 a(xq0 targeting, rq0 response);
}
