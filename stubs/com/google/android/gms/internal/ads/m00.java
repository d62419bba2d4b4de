// Stand-in for a Google Mobile Ads SDK internal holder of one value.
package com.google.android.gms.internal.ads;

public class m00 {
    public Object y;
}
