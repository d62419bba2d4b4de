package databinding;

import android.view.View;

import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of activity_contacts, as data binding generates it: the contact list.
 */
public abstract class ActivityContactsBinding extends e_2 {
    public final RecyclerView recyclerView;

    protected ActivityContactsBinding(View root, RecyclerView recyclerView) {
        super(root);
        this.recyclerView = recyclerView;
    }
}
