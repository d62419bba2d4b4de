// Stand-in for a Google Mobile Ads SDK internal adapter state.
package com.google.android.gms.internal.ads;

public class ds0 {
    public boolean c;
    public boolean d;
}
