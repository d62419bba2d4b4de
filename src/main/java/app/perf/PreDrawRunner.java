package app.perf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

import metrics.Task;

public final class PreDrawRunner implements ViewTreeObserver.OnPreDrawListener {

    public final AtomicReference<View> viewRef;

    public final Runnable action;

    public final Runnable afterAction;

    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * This listener removes itself and posts its actions when the view is ready to be drawn
     * but before it dispatches its draw() method.
     *
     * @param view        attach listener to this view
     * @param action      is posted to the main thread queue
     * @param afterAction is posted at the front of the main thread queue
     */
    public PreDrawRunner(final View view, final Task action, final Task afterAction) {
        this.viewRef = new AtomicReference<>(view);
        this.action = action;
        this.afterAction = afterAction;
    }

    @Override
    public boolean onPreDraw() {
        // Clearing the reference makes the body run at most once, even if onPreDraw fires again
        // before removal takes effect.
        final View previousView = viewRef.getAndSet(null);
        if (previousView == null) {
            return true;
        }
        previousView.getViewTreeObserver().removeOnPreDrawListener(this);
        handler.post(action);
        // Although it is posted second, afterAction jumps ahead of action and everything else
        // already queued.
        handler.postAtFrontOfQueue(afterAction);
        // Returning true lets this frame draw normally.
        return true;
    }

}
