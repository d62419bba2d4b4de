// Stand-in for the measurement SDK's protobuf message.
package com.google.android.gms.internal.measurement;

public interface u6_2 {}
