// Stand-in for the measurement SDK's backend: f queues a task, the rest read from it.
package com.google.android.gms.internal.measurement;

import java.util.List;
import java.util.Map;

public interface e1_2 {
    void f(Object task);

    long b();

    List d(String prefix, String name);

    int a(String s);

    Map e(String origin, String name, boolean connected);
}
