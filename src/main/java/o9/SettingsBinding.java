package o9;

import android.view.View;

import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of activity_settings, as data binding generates it: the settings list.
 */
public abstract class SettingsBinding extends e_2 {
    public final RecyclerView recyclerView;

    protected SettingsBinding(View root, RecyclerView recyclerView) {
        super(root);
        this.recyclerView = recyclerView;
    }
}
