package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of activity_settings, as data binding generates it: the settings list.
 */
public abstract class SettingsBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected SettingsBinding(View root, RecyclerView recyclerView) {
        super(root);
        // Set once here from the view the subclass maps out of the layout.
        this.recyclerView = recyclerView;
    }
}
