// Stand-in for the Google Mobile Ads SDK's ad launch info: an intent and an extra.
package j4;

import android.content.Intent;

public final class c_2 {
    public final Intent a;
    public final Object b;

    public c_2(Intent intent, Object extra) {
        this.a = intent;
        this.b = extra;
    }
}
