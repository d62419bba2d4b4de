// Stand-in for the Google Mobile Ads SDK's adapter retrier: its tracer, executor, monitor and callbacks.
package com.google.android.gms.internal.ads;

public class lj0 {
    public Object c;
    public Object f;
    public Monitor h;
    public Object j;
    public Object k;

    public interface Monitor {
        void b(xq0 targeting, rq0 response, s6.a_2 result, Object listener);
    }
}
