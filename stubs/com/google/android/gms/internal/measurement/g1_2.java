// Stand-in for a measurement SDK write task carrying parameters.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class g1_2 {
    public final e1_2 backend;
    public final Bundle params;
    public final int kind;

    public g1_2(e1_2 backend, Bundle params, int kind) {
        this.backend = backend;
        this.params = params;
        this.kind = kind;
    }
}
