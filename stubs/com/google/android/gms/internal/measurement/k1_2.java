// Stand-in for a measurement SDK write task carrying a name.
package com.google.android.gms.internal.measurement;

public final class k1_2 {
    public final e1_2 backend;
    public final String name;
    public final int kind;

    public k1_2(e1_2 backend, String name, int kind) {
        this.backend = backend;
        this.name = name;
        this.kind = kind;
    }
}
