// Stand-in for the measurement SDK's protobuf schema: writes a message's fields to a writer.
package com.google.android.gms.internal.measurement;

public interface g7_2 {
    void d(Object message, Object writer);
}
