/*
 * Hides the main activity's progress bar when run, and is posted through runOnUiThread by
 * MainErrorCallbacks and SyncSourcesTask. Every type value, 0, 1, 2 or any other, reaches the same
 * setVisibility(View.GONE) call, so the number given to the constructor does not change the
 * outcome.
 */
package app.home.helpers;

import android.view.View;

import com.valtedor.news.view_layer.home.activities.MainActivity;

public final class HideViewTask implements Runnable {
  public final int type;
  public final MainActivity activity;

  public HideViewTask(MainActivity mainActivity, int i) {
    this.type = i;
    this.activity = mainActivity;
  }

  @Override
  public final void run() {
    int i = this.type;
    MainActivity mainActivity = this.activity;
    switch (i) {
      case 0:
        View view = mainActivity.progressBar;
        if (view == null) {
          view = null;
        }
        // GONE rather than INVISIBLE also frees the space the bar took in the layout.
        view.setVisibility(View.GONE);
        return;
      case 1:
        View view2 = mainActivity.progressBar;
        if (view2 == null) {
          view2 = null;
        }
        view2.setVisibility(View.GONE);
        return;
      case 2:
        View view3 = mainActivity.progressBar;
        if (view3 == null) {
          view3 = null;
        }
        view3.setVisibility(View.GONE);
        return;
      default:
        View view4 = mainActivity.progressBar;
        if (view4 == null) {
          view4 = null;
        }
        view4.setVisibility(View.GONE);
        return;
    }
  }
}
