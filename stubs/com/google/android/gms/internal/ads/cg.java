// Stand-in for the Google Mobile Ads SDK's threading flags; both off, so initialisation runs on the calling thread.
package com.google.android.gms.internal.ads;

public final class cg {
    public static final ze a = new ze(Boolean.FALSE);
    public static final ze b = new ze(Boolean.FALSE);
}
