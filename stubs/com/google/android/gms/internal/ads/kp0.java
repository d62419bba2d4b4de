// Stand-in for a Google Mobile Ads SDK internal ad-source value.
package com.google.android.gms.internal.ads;

public class kp0 implements aq0 {
    public Object x;
}
