// Stand-in for the data binding runtime's ViewDataBinding (androidx.databinding is not served): a layout's bound views.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    /**
     * Runs the pending bindings at once; the app's layouts bind views only, no expressions.
     */
    public void executePendingBindings() {
        executeBindings();
    }

    protected abstract void executeBindings();

    /**
     * Fills bindings with the layout's views: the tagged root at 0, every view whose id is in
     * viewsWithIds at its index. No layout here includes another, so includes stays null.
     */
    public static void mapBindings(View view, Object[] bindings, Object includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (isRoot && view.getTag() instanceof String && ((String) view.getTag()).startsWith("layout")) {
            bindings[0] = view;
        } else if (viewsWithIds != null && viewsWithIds.get(view.getId(), -1) > 0) {
            bindings[viewsWithIds.get(view.getId())] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, includes, viewsWithIds, false);
            }
        }
    }
}
