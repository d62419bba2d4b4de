// Stand-in for the Google Mobile Ads SDK's ad request parcel.
package com.google.android.gms.internal.ads;

public class kp {
    public Object H;
}
