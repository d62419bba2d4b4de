package app.perf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

import metrics.Task;

public final class FirstDrawListener implements ViewTreeObserver.OnDrawListener {

    public final AtomicReference<View> viewRef;

    public final Runnable action;

    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Posts the action at the front of the main thread queue on the first draw event.
     * The listener itself is removed on the next global layout.
     *
     * @param view   attach listener to it
     * @param action the Runnable to be run
     */
    public FirstDrawListener(final View view, final Task action) {
        this.viewRef = new AtomicReference<>(view);
        this.action = action;
    }

    @Override
    public void onDraw() {
        // Clearing the reference lets only the first onDraw get past this check. Later draws
        // before removal return at once.
        final View previousView = viewRef.getAndSet(null);
        if (previousView == null) {
            return;
        }
        // Android rejects removing an OnDrawListener from inside onDraw, so removal waits for the
        // next global layout.
        previousView.getViewTreeObserver().addOnGlobalLayoutListener(new DrawListenerRemover(this, previousView));
        handler.postAtFrontOfQueue(action);
    }
}
