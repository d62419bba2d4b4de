// Stand-in for the Google Mobile Ads SDK's overlay component factory.
package com.google.android.gms.internal.ads;

public interface lx {
    kx a(jw module, q70 listener);
}
