// Stand-in for the Google Mobile Ads SDK's internal checked failure.
package com.google.android.gms.internal.ads;

public class ov extends Exception {
}
