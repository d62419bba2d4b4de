package mc;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/**
 * ViewDragHelper's callback under the short names a drag callback of the app overrides: s try to
 * capture, n drag state changed, m view captured, o position changed, h horizontal drag range,
 * c and d clamp horizontally and vertically, p view released.
 */
public abstract class l_2 extends ViewDragHelper.Callback {
    public abstract boolean s(View child, int pointerId);

    public void n(int state) {
    }

    public void m(View child, int activePointerId) {
    }

    public void o(View child, int left, int top) {
    }

    public int h(View child) {
        return 0;
    }

    public int c(View child, int left) {
        return 0;
    }

    public int d(View child, int top) {
        return 0;
    }

    public void p(View child, float xvel, float yvel) {
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        return s(child, pointerId);
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        n(state);
    }

    @Override
    public final void onViewCaptured(View child, int activePointerId) {
        m(child, activePointerId);
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
        o(child, left, top);
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return h(child);
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        return c(child, left);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        return d(child, top);
    }

    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        p(child, xvel, yvel);
    }
}
