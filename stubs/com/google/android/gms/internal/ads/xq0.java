// Stand-in for the Google Mobile Ads SDK's ad targeting.
package com.google.android.gms.internal.ads;

public interface xq0 {}
