// Stand-in for a Google Mobile Ads SDK internal request loader.
package com.google.android.gms.internal.ads;

public interface cf0 {
    s6.a_2 t(kp request);
}
