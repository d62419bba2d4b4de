// Stand-in for Material's SwipeDismissBehavior (com.google.android.material:material), whose drag
// callback the app carries as app.ui.swipe.SwipeDismissCallback and which reads the behaviour's
// fields; without CoordinatorLayout the parent hands its touches over.
package com.google.android.material.behavior;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import app.ui.swipe.SwipeDismissCallback;

public class SwipeDismissBehavior<V extends View> {
    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;
    public static final int SWIPE_DIRECTION_ANY = 2;

    /** The drag helper, made on the first touch. */
    public ViewDragHelper viewDragHelper;
    /** Set while the behaviour itself asks the parent not to intercept. */
    public boolean requestingDisallowInterceptTouchEvent;
    /** The swipe direction. */
    public int swipeDirection = SWIPE_DIRECTION_ANY;
    /** The share of the width past which a slow release dismisses. */
    public float dragDismissThreshold = 0.5f;
    /** The shares of the width where fading starts and ends. */
    public float alphaStartSwipeDistance = 0f;
    public float alphaEndSwipeDistance = 0.5f;
    private OnDismissListener listener;

    public interface OnDismissListener {
        void onDismiss(View view);

        void onDragStateChanged(int state);
    }

    public void setListener(OnDismissListener listener) {
        this.listener = listener;
    }

    /** Every view can be swiped away. */
    public boolean canSwipeDismissView(View view) {
        return true;
    }

    /**
     * Intercepts wherever the gesture starts, unlike Material, which only intercepts a gesture
     * that begins inside the child's bounds.
     */
    public boolean onInterceptTouchEvent(ViewGroup parent, V child, MotionEvent event) {
        if (this.viewDragHelper == null) {
            this.viewDragHelper = ViewDragHelper.create(parent, new SwipeDismissCallback(this));
        }
        return !this.requestingDisallowInterceptTouchEvent && this.viewDragHelper.shouldInterceptTouchEvent(event);
    }

    public boolean onTouchEvent(ViewGroup parent, V child, MotionEvent event) {
        if (this.viewDragHelper == null) {
            return false;
        }
        this.viewDragHelper.processTouchEvent(event);
        return true;
    }

    /** Moves the released view on each frame until it has settled; a dismissed one is then reported. */
    public class SettleRunnable implements Runnable {
        private final View view;
        private final boolean dismiss;

        public SettleRunnable(View view, boolean dismiss) {
            this.view = view;
            this.dismiss = dismiss;
        }

        @Override
        public void run() {
            if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(this.view, this);
            } else if (this.dismiss && listener != null) {
                listener.onDismiss(this.view);
            }
        }
    }
}
