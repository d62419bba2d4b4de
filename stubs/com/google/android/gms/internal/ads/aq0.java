// Stand-in for a Google Mobile Ads SDK internal ad-source value.
package com.google.android.gms.internal.ads;

public interface aq0 {}
