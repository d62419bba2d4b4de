// Stand-in for the measurement SDK's protobuf byte string.
package com.google.android.gms.internal.measurement;

public final class j5_2 {
    public final byte[] bytes;

    public j5_2(byte[] bytes) {
        this.bytes = bytes;
    }
}
