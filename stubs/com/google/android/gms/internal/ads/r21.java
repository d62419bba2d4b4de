// Stand-in for a Google Mobile Ads SDK internal executor type.
package com.google.android.gms.internal.ads;

public interface r21 {}
