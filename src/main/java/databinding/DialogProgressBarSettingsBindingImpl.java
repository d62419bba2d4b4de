package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_progress_bar_settings, as data binding generates it: the root and the dirty
 * flags.
 */
public final class DialogProgressBarSettingsBindingImpl extends ViewDataBinding {
    public final LinearLayout boundView0;
    /**
     * Starts at 0, so unlike the other bindings nothing is marked dirty at construction.
     */
    public long dirtyFlags;

    public DialogProgressBarSettingsBindingImpl(View root, LinearLayout boundView0) {
        super(root);
        this.boundView0 = boundView0;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate: the flags are only cleared.
        this.dirtyFlags = 0L;
    }
}
