// Stand-in for a Google Mobile Ads SDK internal parcel of two numbers and two flags.
package com.google.android.gms.internal.ads;

public final class us {
    public final Object[] args;

    public us(int major, int minor, boolean client, boolean local) {
        this.args = new Object[] {major, minor, client, local};
    }
}
