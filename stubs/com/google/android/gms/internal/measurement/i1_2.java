// Stand-in for a measurement SDK write task carrying an event.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class i1_2 {
    public final e1_2 backend;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final int kind;

    public i1_2(e1_2 backend, String origin, String name, Bundle params, int kind) {
        this.backend = backend;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.kind = kind;
    }
}
