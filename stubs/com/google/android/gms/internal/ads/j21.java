// Stand-in for the Google Mobile Ads SDK's fluent result wrapper: the result itself.
package com.google.android.gms.internal.ads;

public final class j21 {
    public static s6.a_2 r(s6.a_2 result) {
        return result;
    }
}
