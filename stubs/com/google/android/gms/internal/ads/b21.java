// Stand-in for the Google Mobile Ads SDK's asynchronous function: input to a later result.
package com.google.android.gms.internal.ads;

public interface b21 {
    s6.a_2 f(Object input) throws ov;
}
