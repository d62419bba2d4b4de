/*
 * Maps layout resource ids to data-binding classes for three layouts and checks each root view's
 * tag before building a binding. The static table gives each layout a kind from 1 to 3, and
 * getDataBinder switches on that kind. Any unlisted id yields null rather than an error.
 */
package com.valtedor.news;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import nl.sentongo.burundi_newspapers.R;

import databinding.ActivityContactsBindingImpl;
import databinding.SettingsBindingImpl;
import databinding.DialogProgressBarSettingsBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout resource ids to kinds 1 to 3; SparseIntArray returns 0 for unknown ids, which
     * getDataBinder treats as unsupported.
     */
    public static final SparseIntArray LAYOUT_IDS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(3);
        LAYOUT_IDS = sparseIntArray;
        sparseIntArray.put(R.layout.activity_contacts, 1);
        sparseIntArray.put(R.layout.activity_settings, 2);
        sparseIntArray.put(R.layout.dialog_progress_bar_settings, 3);
    }

    @Override
    public final List collectDependencies() {
        // Lists the base-adapters mapper as this mapper's only dependency.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(View rootView, int layoutId) {
        int kind = LAYOUT_IDS.get(layoutId);
        if (kind <= 0) {
            return null;
        }
        // A listed layout with an untagged root is an error, not a null result.
        Object tag = rootView.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each kind accepts only its exact tag string, for example layout/activity_settings_0 for
        // kind 2; any other tag throws, naming the layout and the received tag.
        if (kind == 1) {
            if ("layout/activity_contacts_0".equals(tag)) {
                return new ActivityContactsBindingImpl(rootView);
            }
            throw new IllegalArgumentException("The tag for activity_contacts is invalid. Received: " + tag);
        } else if (kind == 2) {
            if ("layout/activity_settings_0".equals(tag)) {
                return new SettingsBindingImpl(rootView);
            }
            throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        } else if (kind == 3) {
            if ("layout/dialog_progress_bar_settings_0".equals(tag)) {
                Object[] boundViews = new Object[1];
                // Collects the layout's views into boundViews; index 0 becomes the LinearLayout
                // passed to the binding.
                ViewDataBinding.mapBindings(rootView, boundViews, null, null, true);
                DialogProgressBarSettingsBindingImpl binding = new DialogProgressBarSettingsBindingImpl(rootView, (LinearLayout) boundViews[0]);
                // Setting all 64 dirty bits marks every binding as pending, so
                // executePendingBindings below runs them all once. Before that run, the tag on
                // boundView0 is cleared and the binding is stored on the root under
                // R.id.dataBinding.
                binding.dirtyFlags = -1L;
                binding.boundView0.setTag(null);
                rootView.setTag(R.id.dataBinding, binding);
                binding.executePendingBindings();
                return binding;
            }
            throw new IllegalArgumentException("The tag for dialog_progress_bar_settings is invalid. Received: " + tag);
        } else {
            return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // This multi-view form never builds a binding. It returns null for an empty array, an
        // unknown id or a tagged first view, and throws only when a listed layout's first view has
        // no tag.
        if (views.length == 0) {
            return null;
        }
        int kind = LAYOUT_IDS.get(layoutId);
        if (kind <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
