// Stand-in for a Google Mobile Ads SDK internal ad loader.
package com.google.android.gms.internal.ads;

public interface zh0 {
    s6.a_2 c(rq0 response, xq0 targeting, m00 source);
}
