/*
 * Registers a listener with the j2_2 returned by j2_2.e() during application start. When that
 * object's b and c flags are both unset, it also runs its setup calls and then picks one of three
 * start paths based on configuration flags.
 */
package com.valtedor.news.commons;

import android.app.Application;
import android.os.RemoteException;

import b4.q_2;

import com.google.android.gms.internal.ads.cg;
import com.google.android.gms.internal.ads.df;
import com.google.android.gms.internal.ads.ms;
import com.google.android.gms.internal.ads.rs;
import com.google.android.gms.internal.ads.tl;

import i4.c1_2;
import i4.h2_2;
import i4.i2_2;
import i4.j2_2;
import i4.r_2;
import i4.v2_2;

import j9.a_2;

import java.util.ArrayList;

public final class NewsApplication extends Application {
    public static final String[] TAGS = {"tz"};

    @Override
    public final void onCreate() {
        super.onCreate();
        a_2 listener = new a_2();
        j2_2 initializer = j2_2.e();
        // Under lock a: if b is already set, the listener is only queued; if c is set, d() runs
        // instead and nothing is queued; otherwise b is set before queuing, so later calls take
        // the first path.
        synchronized (initializer.a) {
            if (initializer.b) {
                ((ArrayList) initializer.e).add(listener);
                return;
            }
            if (initializer.c) {
                initializer.d();
                return;
            }
            initializer.b = true;
            ((ArrayList) initializer.e).add(listener);
        }
        synchronized (initializer.d) {
            try {
                initializer.c(this);
                ((c1_2) initializer.f).m1(new i2_2(initializer));
                ((c1_2) initializer.f).v0(new tl());
                // V1 is called only when either field of h differs from -1. Its RemoteException is
                // caught separately, so the outer catch is not reached for it.
                if (((q_2) initializer.h).a != -1 || ((q_2) initializer.h).b != -1) {
                    q_2 configuration = (q_2) initializer.h;
                    try {
                        ((c1_2) initializer.f).V1(new v2_2(configuration));
                    } catch (RemoteException e) {
                        rs.d();
                    }
                }
            } catch (RemoteException e) {
                rs.h(5);
            }
            // Still runs after a RemoteException, because the outer catch does not return.
            df.a(this);
            // When cg.a and the w9 setting are both true, h2_2 variant 0 runs on ms.a. Failing
            // that, cg.b with w9 runs variant 1 on ms.b; otherwise g runs on the calling thread.
            if (((Boolean) cg.a.k()).booleanValue() && ((Boolean) r_2.d.c.a(df.w9)).booleanValue()) {
                rs.b("Initializing on bg thread");
                ms.a.execute(new h2_2(initializer, this, 0));
            } else if (((Boolean) cg.b.k()).booleanValue() && ((Boolean) r_2.d.c.a(df.w9)).booleanValue()) {
                ms.b.execute(new h2_2(initializer, this, 1));
            } else {
                rs.b("Initializing on calling thread");
                initializer.g(this);
            }
        }
    }
}
