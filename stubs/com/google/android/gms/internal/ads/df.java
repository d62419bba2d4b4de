// Stand-in for the Google Mobile Ads SDK's flag table; nothing is loaded, flags keep their declared values.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class df {
    public static final ze w9 = new ze(Boolean.FALSE);
    public static final ze J8 = new ze(null);
    public static final ze K8 = new ze(null);
    public static final ze L8 = new ze(null);
    public static final ze M8 = new ze(null);

    public static void a(Context context) {
    }
}
