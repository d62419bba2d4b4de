// Stand-in for a view-intent builder (a custom tab): a() builds, y is the intent.
package o;

import android.content.Intent;

public final class g_2 {
    public Object y;

    public g_2 a() {
        y = new Intent(Intent.ACTION_VIEW);
        return this;
    }
}
