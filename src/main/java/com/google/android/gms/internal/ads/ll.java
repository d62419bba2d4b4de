/*
 * Packs several asynchronous steps into one class. The int field a picks the step, each
 * constructor sets it, and f dispatches on it, reading its inputs from the four Object fields b to
 * e. Kinds 0 and 1 go through a, which switches again; the other kinds are handled directly in f
 * and return what mr0 or a collaborator hands back. Values in b to e are cast by kind, so a caller
 * must store the types each case expects, or a ClassCastException follows.
 */
package com.google.android.gms.internal.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.InputEvent;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.util.concurrent.TimeUnit;

public final class ll implements b21 {
    /**
     * Kind selector, fixed at construction. It is 0 or 1 from the typed constructors, 2 from the
     * Uri constructor, and any value from the five-argument one; values outside 0 to 8 fall to the
     * default case of f.
     */
    public final int a;
    public final Object e;
    public final Object d;
    public final Object c;
    public final Object b;

    public ll(cl primaryValue, String labelValue, gl secondaryValue, fl extraValue) {
        this.a = 0;
        this.e = primaryValue;
        this.d = labelValue;
        this.c = secondaryValue;
        this.b = extraValue;
    }

    public final s6.a_2 a(final Object input) {
        final Object primary = this.e;
        // Only two branches. Kind 0 reads e as a cl and returns the at created here, which is also
        // passed to both objects handed to the engine's m. Every other kind reads e as an s6.a_2
        // and passes it with a new nl_2 and ys.f to mr0.G2.
        switch (this.a) {
            case 0:
                at promise = new at();
                final f.i0_2 engine = ((cl) primary).a();
                k4.i0_2.i("callJs > getEngine: Promise created");
                engine.m(new no(this, engine, input, promise, 7, 0), new q70(promise, engine, 8, 0));
                return promise;
            default:
                nl_2 callback = new nl_2(this, 1, input);
                return mr0.G2((s6.a_2) primary, callback, ys.f);
        }
    }

    @Override
    public final s6.a_2 f(Object input) throws ov {
        // Kinds 0 and 1 share a, and kinds 4, 6 and 8 make the same zh0.c call on b, c, e and d.
        switch (this.a) {
            case 0:
                return a(input);
            case 1:
                return a(input);
            case 2:
                py host = (py) this.b;
                Uri.Builder builder = (Uri.Builder) this.c;
                String url = (String) this.d;
                InputEvent inputEvent = (InputEvent) this.e;
                Integer mode = (Integer) input;
                // Fails fast with NullPointerException when b is null, as does unboxing mode if
                // input is null; any mode other than 1 takes the path further below.
                host.getClass();
                if (mode.intValue() == 1) {
                    // Works on a fresh builder made from the built Uri, so the original builder,
                    // later handed to ke0, stays unchanged. The two parameter names come from
                    // settings lookups, with values 1 and 12.
                    Uri.Builder updated = builder.build().buildUpon();
                    ze flag = df.K8;
                    i4.r_2 settings = i4.r_2.d;
                    updated.appendQueryParameter((String) settings.c.a(flag), "1");
                    updated.appendQueryParameter((String) settings.c.a(df.J8), "12");
                    // The authority is swapped only when url contains the configured value.
                    if (url.contains((CharSequence) settings.c.a(df.L8))) {
                        updated.authority((String) settings.c.a(df.M8));
                    }
                    return mr0.G2(j21.r(host.c.a.d(updated.build(), inputEvent)), new ke0(5, builder), host.f);
                }
                // Here the original builder itself gains the parameter, with value 10, and its
                // string form is returned at once.
                builder.appendQueryParameter((String) i4.r_2.d.c.a(df.J8), "10");
                return mr0.k2(builder.toString());
            case 3:
                gl0 owner = (gl0) this.b;
                cf0 loader = (cf0) this.c;
                kp request = (kp) this.e;
                return mr0.G2(loader.t(request), (b21) this.d, (r21) owner.y);
            case 4:
                return ((zh0) this.b).c((rq0) this.c, (xq0) this.e, (m00) this.d);
            case 5:
                ki0 renderer = (ki0) this.b;
                Uri uri = (Uri) this.c;
                xq0 targeting = (xq0) this.e;
                rq0 response = (rq0) this.d;
                renderer.getClass();
                // Any failure while building the overlay goes through rs.d() and is rethrown
                // unchanged, so the caller still sees it.
                try {
                    Intent intent = (Intent) new o.g_2().a().y;
                    intent.setData(uri);
                    j4.c_2 launchInfo = new j4.c_2(intent, null);
                    at overlayPromise = new at();
                    kx component = ((lx) renderer.c).a(new jw(targeting, response, null), new q70(new yj(overlayPromise), 17, null));
                    overlayPromise.b(new AdOverlayInfoParcel(launchInfo, null, (c40) component.f0.h(), null, new us(0, 0, false, false), null, null));
                    ((qq0) renderer.e).c(2, 3);
                    return mr0.k2(component.C());
                } catch (Throwable error) {
                    rs.d();
                    throw error;
                }
            case 6:
                return ((zh0) this.b).c((rq0) this.c, (xq0) this.e, (m00) this.d);
            case 7:
                lj0 retrier = (lj0) this.b;
                rq0 response2 = (rq0) this.c;
                xq0 targeting2 = (xq0) this.e;
                ct0 span = mr0.p(retrier.j, 12);
                span.L(response2.E);
                span.f();
                // The response's R is passed as a millisecond amount with retrier.f. The same
                // result is then given to retrier.h and to mr0.f2 with the span before it is
                // returned.
                s6.a_2 result = mr0.H2(((oh0) this.d).a(targeting2, response2), response2.R, TimeUnit.MILLISECONDS, retrier.f);
                retrier.h.b(targeting2, response2, result, retrier.c);
                mr0.f2(result, retrier.k, span, false);
                return result;
            case 8:
                return ((zh0) this.b).c((rq0) this.c, (xq0) this.e, (m00) this.d);
            default:
                ds0 state = (ds0) this.b;
                lz source = (lz) this.c;
                gr0 listener = (gr0) this.e;
                mp0 adapterResponse = (mp0) this.d;
                rr0 outcome = (rr0) input;
                // Holding the state's lock makes setting d and reading c one step for any code
                // that also locks state. When c is unset, the outcome goes to listener.D and
                // k2(null) is returned; when it is set, an xr0 of the outcome and adapter response
                // is returned.
                synchronized (state) {
                    state.d = true;
                    outcome.a = ((kp0) ((aq0) source.y)).x;
                    if (!state.c) {
                        listener.D(adapterResponse.g, outcome);
                        return mr0.k2(null);
                    }
                    return mr0.k2(new xr0(outcome, adapterResponse));
                }
        }
    }

    public ll(py hostValue, Uri.Builder uriBuilderValue, String labelValue, InputEvent eventValue) {
        this.a = 2;
        this.b = hostValue;
        this.c = uriBuilderValue;
        this.d = labelValue;
        this.e = eventValue;
    }

    /**
     * Argument order differs from field order: the first goes to b, the second to c, the third to
     * e and the fourth to d, and the kind is taken as given.
     */
    public ll(Object extraValue, Object secondaryValue, Object primaryValue, Object labelValue, int kindValue) {
        this.a = kindValue;
        this.b = extraValue;
        this.c = secondaryValue;
        this.e = primaryValue;
        this.d = labelValue;
    }

    /**
     * Kind 1 fixes d to a constant string; a then reads e as the s6.a_2.
     */
    public ll(s6.a_2 primaryValue, hl secondaryValue, hl extraValue) {
        this.a = 1;
        this.e = primaryValue;
        this.d = "google.afma.activeView.handleUpdate";
        this.c = secondaryValue;
        this.b = extraValue;
    }
}
