package n0;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * ViewCompat's postOnAnimation under its short name.
 */
public final class d0_2 {
    private d0_2() {
    }

    public static void m(View view, Runnable action) {
        ViewCompat.postOnAnimation(view, action);
    }
}
