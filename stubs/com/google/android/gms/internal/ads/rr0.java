// Stand-in for a Google Mobile Ads SDK internal adapter outcome.
package com.google.android.gms.internal.ads;

public class rr0 {
    public Object a;
}
