// Stand-in for a Google Mobile Ads SDK internal holder of an ad source.
package com.google.android.gms.internal.ads;

public class lz {
    public Object y;
}
