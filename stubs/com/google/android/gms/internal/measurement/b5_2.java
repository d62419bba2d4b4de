// Stand-in for the measurement SDK's protobuf message base: its size once serialized by a schema.
package com.google.android.gms.internal.measurement;

public abstract class b5_2 implements u6_2 {
    public abstract int a(g7_2 schema);
}
