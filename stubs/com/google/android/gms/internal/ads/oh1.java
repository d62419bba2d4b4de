// Stand-in for a Google Mobile Ads SDK internal value provider.
package com.google.android.gms.internal.ads;

public interface oh1 {
    Object h();
}
