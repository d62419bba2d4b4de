// Stand-in for the Google Mobile Ads SDK's debug logger, writing to android.util.Log.
package k4;

import android.util.Log;

public final class i0_2 {
    public static void i(String message) {
        Log.d("Ads", message);
    }
}
