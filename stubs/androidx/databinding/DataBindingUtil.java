// Stand-in for the data binding runtime's DataBindingUtil (androidx.databinding is not served): an activity's bound content view.
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    private static final List<a_2> MAPPERS = new ArrayList<>();

    static {
        // What the build's generated androidx.databinding.DataBinderMapperImpl adds: the app's mapper.
        add(new com.valtedor.news.DataBinderMapperImpl());
    }

    private static void add(a_2 mapper) {
        MAPPERS.add(mapper);
        for (Object dependency : mapper.a()) {
            add((a_2) dependency);
        }
    }

    /**
     * Sets the layout as the activity's content and returns the binding of its root.
     */
    public static <T extends e_2> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View root = content.getChildAt(content.getChildCount() - 1);
        for (a_2 mapper : MAPPERS) {
            e_2 binding = mapper.b(root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }
}
