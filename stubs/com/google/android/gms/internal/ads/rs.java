// Stand-in for the Google Mobile Ads SDK's logger, writing to android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class rs {
    private static final String TAG = "Ads";

    public static void b(String message) {
        Log.i(TAG, message);
    }

    public static void d() {
        Log.w(TAG, "remote call failed");
    }

    public static void h(int priority) {
        Log.println(priority, TAG, "remote call failed");
    }
}
