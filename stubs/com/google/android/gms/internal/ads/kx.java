// Stand-in for the Google Mobile Ads SDK's overlay component.
package com.google.android.gms.internal.ads;

public abstract class kx {
    public oh1 f0;

    public abstract Object C();
}
