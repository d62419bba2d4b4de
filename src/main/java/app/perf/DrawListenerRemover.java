package app.perf;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Unregisters the owning draw listener, and itself, from the view once the next global layout pass
 * runs.
 */
public final class DrawListenerRemover implements ViewTreeObserver.OnGlobalLayoutListener {

    public final FirstDrawListener owner;
    public final View view;

    public DrawListenerRemover(final FirstDrawListener owner, final View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnDrawListener(owner);
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
