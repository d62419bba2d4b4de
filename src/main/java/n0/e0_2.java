package n0;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * ViewCompat's getLayoutDirection under its short name (1: right to left).
 */
public final class e0_2 {
    private e0_2() {
    }

    public static int d(View view) {
        return ViewCompat.getLayoutDirection(view);
    }
}
