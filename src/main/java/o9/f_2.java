package o9;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.e_2;

/**
 * Binding of dialog_progress_bar_settings, as data binding generates it: o is the root, p the dirty
 * flags.
 */
public final class f_2 extends e_2 {
    public final LinearLayout o;
    public long p;

    public f_2(View root, LinearLayout boundView0) {
        super(root);
        this.o = boundView0;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate: the flags are only cleared.
        this.p = 0L;
    }
}
