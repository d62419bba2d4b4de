// Stand-in for the data binding runtime's DataBinderMapper (androidx.databinding is not served): layout id to binding.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /**
     * The mappers of the libraries this one depends on.
     */
    public List collectDependencies() {
        return Collections.emptyList();
    }

    /**
     * The binding of an inflated layout, or null when the layout is not this mapper's.
     */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(View[] views, int layoutId);
}
