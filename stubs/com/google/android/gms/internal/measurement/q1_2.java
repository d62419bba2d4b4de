// Stand-in for a measurement SDK write task carrying an event and a flag.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class q1_2 {
    public final e1_2 backend;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean flag;

    public q1_2(e1_2 backend, String origin, String name, Bundle params, boolean flag) {
        this.backend = backend;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.flag = flag;
    }
}
