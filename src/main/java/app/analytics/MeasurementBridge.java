/*
 * Adapts the y5_2 interface onto the single e1_2 held in backend, which every method uses. b0, t,
 * z, i and h wrap the backend and their arguments in a new g1_2, k1_2, i1_2 or q1_2 and pass it to
 * backend.f; a, b, m and d return a backend call directly; c, e, f and g go through o_2.h and
 * q0_2.i0.
 */
package app.analytics;

import a2.o_2;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.gms.internal.measurement.q1_2;

import java.util.List;
import java.util.Map;

import o5.y5_2;

public final class MeasurementBridge implements y5_2 {
    public final e1_2 backend;

    public MeasurementBridge(e1_2 backend) {
        this.backend = backend;
    }

    @Override
    public void b0(Bundle params) {
        backend.f(new g1_2(backend, params, 0));
    }

    @Override
    public void t(String name) {
        backend.f(new k1_2(backend, name, 0));
    }

    @Override
    public void z(String name) {
        // Differs from t only in the last k1_2 argument, 1 instead of 0.
        backend.f(new k1_2(backend, name, 1));
    }

    @Override
    public long a() {
        return backend.b();
    }

    @Override
    public String e() {
        // e, f and g differ only in the int passed to o_2.h, which is 1, 2 or 4; c below passes 0
        // with 50L instead of 500L.
        return (String) q0_2.i0(o_2.h(backend, new q0_2(), 1, 500L), String.class);
    }

    @Override
    public String f() {
        return (String) q0_2.i0(o_2.h(backend, new q0_2(), 2, 500L), String.class);
    }

    @Override
    public String g() {
        return (String) q0_2.i0(o_2.h(backend, new q0_2(), 4, 500L), String.class);
    }

    @Override
    public List b(String prefix, String name) {
        return backend.d(prefix, name);
    }

    @Override
    public int m(String s) {
        return backend.a(s);
    }

    @Override
    public String c() {
        return (String) q0_2.i0(o_2.h(backend, new q0_2(), 0, 50L), String.class);
    }

    @Override
    public void i(String origin, String name, Bundle params) {
        backend.f(new i1_2(backend, origin, name, params, 1));
    }

    @Override
    public Map d(String origin, String name, boolean connected) {
        return backend.e(origin, name, connected);
    }

    @Override
    public void h(String origin, String name, Bundle params) {
        backend.f(new q1_2(backend, origin, name, params, true));
    }
}
