// Stand-in for the data binding runtime's DataBindingUtil (androidx.databinding is not served): an activity's bound content view.
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    private static final List<DataBinderMapper> MAPPERS = new ArrayList<>();

    static {
        // What the build's generated androidx.databinding.DataBinderMapperImpl adds: the app's mapper.
        add(new com.valtedor.news.DataBinderMapperImpl());
    }

    private static void add(DataBinderMapper mapper) {
        MAPPERS.add(mapper);
        for (Object dependency : mapper.collectDependencies()) {
            add((DataBinderMapper) dependency);
        }
    }

    /**
     * Sets the layout as the activity's content and returns the binding of its root.
     */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Takes the last child only; the library binds all views the layout added.
        View root = content.getChildAt(content.getChildCount() - 1);
        for (DataBinderMapper mapper : MAPPERS) {
            ViewDataBinding binding = mapper.getDataBinder(root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }
}
