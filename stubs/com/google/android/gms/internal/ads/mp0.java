// Stand-in for a Google Mobile Ads SDK internal adapter response.
package com.google.android.gms.internal.ads;

public class mp0 {
    public Object g;
}
