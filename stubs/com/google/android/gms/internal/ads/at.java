// Stand-in for the Google Mobile Ads SDK's settable result: b sets it.
package com.google.android.gms.internal.ads;

public final class at implements s6.a_2 {
    public volatile Object value;

    public void b(Object result) {
        value = result;
    }
}
