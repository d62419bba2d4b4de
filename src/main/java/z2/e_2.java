package z2;

import android.content.Context;

import app.icons.IconUtils;

/**
 * The activity on screen, as the context dialogs are shown in.
 */
public final class e_2 {
    private e_2() {
    }

    public static Context i() {
        return IconUtils.activity;
    }
}
