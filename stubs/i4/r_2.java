// Stand-in for the Google Mobile Ads SDK's settings holder; its flag reader gives each flag's value.
package i4;

import com.google.android.gms.internal.ads.ze;

public final class r_2 {
    public static final r_2 d = new r_2();

    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(ze flag) {
            return flag.k();
        }
    }
}
