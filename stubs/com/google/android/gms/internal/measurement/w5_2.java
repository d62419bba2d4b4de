// Stand-in for the measurement SDK's protobuf constants: the charset of its strings.
package com.google.android.gms.internal.measurement;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class w5_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
