// Stand-in for the Google Mobile Ads SDK's content type shown in an overlay.
package com.google.android.gms.internal.ads;

public interface c40 {}
