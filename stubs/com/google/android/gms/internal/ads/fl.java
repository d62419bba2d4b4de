// Stand-in for a Google Mobile Ads SDK internal active-view part.
package com.google.android.gms.internal.ads;

public interface fl {}
