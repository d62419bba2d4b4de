/*
 * Reacts to LiveData updates for the main activity, with type choosing the action: 0 refills the
 * grid adapter held as the home adapter's menuAdapter, 1 refills its listAdapter, and any other
 * value opens the delivered SourceEntity through AppUtils.openSource. A null list leaves either
 * adapter as it was.
 */
package app.home.helpers;

import androidx.lifecycle.Observer;

import com.valtedor.news.view_layer.home.activities.MainActivity;

import app.core.AppUtils;
import app.ui.contact.ContactAdapter;
import app.ui.contact.GridAdapter;
import model.SourceEntity;

import java.util.Collection;
import java.util.List;

/** @noinspection rawtypes*/
public final class HomeLiveDataObserver implements Observer {
  public final int type;
  public final MainActivity activity;

  public HomeLiveDataObserver(MainActivity mainActivity, int i) {
    this.type = i;
    this.activity = mainActivity;
  }

  @Override
  public final void onChanged(Object obj) {
    int i = this.type;
    MainActivity mainActivity = this.activity;
    switch (i) {
      case 0:
        List list = (List) obj;
        if (list == null) {
          int i2 = MainActivity.defaultMode;
          return;
        }
        ContactAdapter contactAdapter = mainActivity.homeAdapter;
        if (contactAdapter == null) {
          contactAdapter = null;
        }
        GridAdapter menuAdapter = (GridAdapter) contactAdapter.menuAdapter;
        menuAdapter.items.clear();
        // Clearing first and then adding the whole list replaces the contents; a new list of three
        // items leaves exactly three entries, whatever was there before.
        menuAdapter.items.addAll((Collection) list);
        // The whole grid redraws, because no per-item change is reported.
        menuAdapter.notifyDataSetChanged();
        return;
      case 1:
        List list2 = (List) obj;
        if (list2 == null) {
          int i22 = MainActivity.defaultMode;
          return;
        }
        ContactAdapter contactAdapter2 = mainActivity.homeAdapter;
        GridAdapter menuAdapter2 = (contactAdapter2 != null ? contactAdapter2 : null).listAdapter;
        menuAdapter2.items.clear();
        menuAdapter2.items.addAll((Collection) list2);
        menuAdapter2.notifyDataSetChanged();
        return;
      default:
        SourceEntity news = (SourceEntity) obj;
        // For this branch obj must be a SourceEntity; any other type makes the cast throw
        // ClassCastException.
        AppUtils.openSource(mainActivity, news);
        return;
    }
  }
}
