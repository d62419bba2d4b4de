// Stand-in for a Google Mobile Ads SDK internal event reporter.
package com.google.android.gms.internal.ads;

public interface qq0 {
    void c(int event, int value);
}
