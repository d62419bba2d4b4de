// Stand-in for a Google Mobile Ads SDK internal callable type.
package com.google.android.gms.internal.ads;

public interface a21 {}
