// Stand-in for a Google Mobile Ads SDK internal owner of an executor.
package com.google.android.gms.internal.ads;

public class gl0 {
    public Object y;
}
