// Stand-in for the Google Mobile Ads SDK's click-URL host: a signal source and an executor.
package com.google.android.gms.internal.ads;

import android.net.Uri;
import android.view.InputEvent;

public class py {
    public Signals c;
    public Object f;

    public static class Signals {
        public Source a;
    }

    public interface Source {
        s6.a_2 d(Uri uri, InputEvent event);
    }
}
