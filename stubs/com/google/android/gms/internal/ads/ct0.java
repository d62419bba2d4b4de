// Stand-in for a Google Mobile Ads SDK internal tracing span.
package com.google.android.gms.internal.ads;

public interface ct0 {
    void L(Object value);

    void f();
}
