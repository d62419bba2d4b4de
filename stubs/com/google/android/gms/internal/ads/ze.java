// Stand-in for a Google Mobile Ads SDK flag: a value fixed when the flag is declared.
package com.google.android.gms.internal.ads;

public final class ze {
    private final Object value;

    public ze(Object value) {
        this.value = value;
    }

    public Object k() {
        return value;
    }
}
