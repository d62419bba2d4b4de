package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of activity_contacts, as data binding generates it: the contact list.
 */
public abstract class ActivityContactsBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected ActivityContactsBinding(View root, RecyclerView recyclerView) {
        super(root);
        // Set once here from the view the subclass maps out of the layout.
        this.recyclerView = recyclerView;
    }
}
