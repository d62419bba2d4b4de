/*
 * Binds activity_contacts. mapBindings walks the inflated tree into a two-slot array, and the
 * constructor casts slot 0 to the FrameLayout root and slot 1 to the RecyclerView. The binding
 * then stores itself on the root under R.id.dataBinding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.sentongo.burundi_newspapers.R;

/**
 * ActivityContactsBinding of activity_contacts bound to its views: the root and the list.
 */
public final class ActivityContactsBindingImpl extends ActivityContactsBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Sends the view with id recyclerView to slot 1 of the bindings array.
        VIEWS_WITH_IDS.put(R.id.recyclerView, 1);
    }

    private final FrameLayout boundView0;
    /**
     * Starts with every bit set, marking everything dirty until executeBindings clears it to 0.
     */
    private long dirtyFlags = -1L;

    public ActivityContactsBindingImpl(View root) {
        this(root, mapBindings(root));
    }

    private ActivityContactsBindingImpl(View root, Object[] bindings) {
        super(root, (RecyclerView) bindings[1]);
        this.boundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag once mapping has read it.
        this.boundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs the bindings once during construction.
        executePendingBindings();
    }

    private static Object[] mapBindings(View root) {
        Object[] bindings = new Object[2];
        ViewDataBinding.mapBindings(root, bindings, null, VIEWS_WITH_IDS, true);
        return bindings;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate: the flags are only cleared.
        this.dirtyFlags = 0L;
    }
}
