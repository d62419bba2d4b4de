// Stand-in for a Google Mobile Ads SDK internal value type read through a provider.
package com.google.android.gms.internal.ads;

public interface g40 {}
