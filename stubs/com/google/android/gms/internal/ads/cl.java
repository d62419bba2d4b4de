// Stand-in for the Google Mobile Ads SDK's script engine holder.
package com.google.android.gms.internal.ads;

public interface cl {
    f.i0_2 a();
}
