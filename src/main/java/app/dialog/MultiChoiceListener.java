/*
 * Checkbox handler for multi-choice dialogs. It mirrors each tick into a state list and, for modes
 * 0 to 4, into a flag on the item object at the same index. Mode 5, set by the two-argument
 * constructor, instead keeps a map from ticked indexes to values taken from the list.
 */
package app.dialog;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import model.Category;
import model.MainMenuItem;
import model.SourceEntity;

public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    public final int mode;

    /**
     * Modes 0 to 4 write the tick here, so the list must have at least which + 1 elements. Mode 5
     * reads values from it instead.
     */
    public final List checked;

    /**
     * Cast by mode to a list of SourceEntity, MainMenuItem or Category, or to a HashMap in mode 5.
     */
    public final Object items;

    public MultiChoiceListener(final ArrayList checked, final ArrayList items, final int mode) {
        this.mode = mode;
        this.checked = checked;
        this.items = items;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which, final boolean isChecked) {
        switch (this.mode) {
            case 0 -> {
                final List<SourceEntity> localLanguageEntities = (List<SourceEntity>) this.items;
                this.checked.set(which, isChecked);
                localLanguageEntities.get(which).setFeatured(isChecked);
            }
            case 1 -> {
                final List<MainMenuItem> menuItems = (List<MainMenuItem>) this.items;
                this.checked.set(which, isChecked);
                menuItems.get(which).setVisible(isChecked);
            }
            case 2 -> {
                final List<Category> sources = (List<Category>) items;
                this.checked.set(which, isChecked);
                sources.get(which).setFeaturedLocal(isChecked);
            }
            case 3 -> {
                final List<Category> sources = (List<Category>) items;
                this.checked.set(which, isChecked);
                sources.get(which).setFeaturedInternational(isChecked);
            }
            case 4 -> {
                final List<Category> sources = (List<Category>) items;
                this.checked.set(which, isChecked);
                sources.get(which).setFeaturedInternational(isChecked);

            }
            default -> {
                // Keys are the autoboxed index. For example, ticking index 2 maps 2 to
                // checked.get(2), and unticking it removes that key.
                final HashMap feedItemHashMap = (HashMap) this.items;
                if (isChecked) {
                    feedItemHashMap.put(which, this.checked.get(which));
                } else if (feedItemHashMap.containsKey(which)) {
                    feedItemHashMap.remove(which);
                }
            }

        }
    }

    public MultiChoiceListener(final HashMap feedItemHashMap, final ArrayList selectedItems) {
        this.mode = 5;
        this.items = feedItemHashMap;
        this.checked = selectedItems;
    }
}
