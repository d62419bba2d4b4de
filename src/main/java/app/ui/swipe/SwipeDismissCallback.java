/*
 * Drives a horizontal swipe-to-dismiss gesture for a SwipeDismissBehavior through ViewDragHelper
 * callbacks, reading and writing that behavior's fields directly. A capture records the pointer id
 * and the child's starting left edge in originX. While dragging, the horizontal position is
 * clamped to at most one child width from originX in the allowed direction, vertical movement is
 * locked, and alpha fades with distance. On release the pointer id goes back to -1, the child
 * settles either at originX or one full width away, and a SettleRunnable carrying the dismiss
 * result is posted for the next animation frame, or run at once if nothing needs to settle.
 */
package app.ui.swipe;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissCallback extends ViewDragHelper.Callback {
  /**
   * -1 means no pointer holds the drag, so tryCaptureView accepts any pointer; otherwise only that
   * same pointer can capture again.
   */
  public int activePointerId = -1;
  public int originX;
  public final SwipeDismissBehavior behavior;

  public SwipeDismissCallback(SwipeDismissBehavior behavior) {
    this.behavior = behavior;
  }

  @Override
  public boolean tryCaptureView(View child, int pointerId) {
    return (activePointerId == -1 || activePointerId == pointerId) && behavior.canSwipeDismissView(child);
  }

  @Override
  public void onViewDragStateChanged(int state) {
  }

  @Override
  public void onViewCaptured(View child, int activePointerId) {
    this.activePointerId = activePointerId;
    originX = child.getLeft();
    ViewParent parent = child.getParent();
    if (parent != null) {
      // The behavior's flag is set only for the duration of the parent's request.
      behavior.requestingDisallowInterceptTouchEvent = true;
      parent.requestDisallowInterceptTouchEvent(true);
      behavior.requestingDisallowInterceptTouchEvent = false;
    }
  }

  @Override
  public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
    float width = (float) child.getWidth();
    float startAlphaSwipeDistance = width * behavior.alphaStartSwipeDistance;
    float endAlphaSwipeDistance = width * behavior.alphaEndSwipeDistance;
    // Fades by horizontal distance from the start. Example: width 100, alpha start 0.1 and end 0.6
    // give full alpha up to 10px, zero from 60px, and 0.5 at 35px.
    float distance = (float) Math.abs(left - originX);
    if (distance <= startAlphaSwipeDistance) {
      child.setAlpha(1.0F);
    } else if (distance >= endAlphaSwipeDistance) {
      child.setAlpha(0.0F);
    } else {
      child.setAlpha(Math.min(Math.max(0.0F, 1.0F - (distance - startAlphaSwipeDistance) / (endAlphaSwipeDistance - startAlphaSwipeDistance)), 1.0F));
    }
  }

  @Override
  public int getViewHorizontalDragRange(View child) {
    return child.getWidth();
  }

  @Override
  public int clampViewPositionHorizontal(View child, int left, int dx) {
    int min;
    int max;
    // The two directions are mirrored under right-to-left layout; any other value allows movement
    // one width either way.
    boolean isRtl = ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL;
    int swipeDirection = behavior.swipeDirection;
    if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
      if (isRtl) {
        min = originX - child.getWidth();
        max = originX;
      } else {
        min = originX;
        max = originX + child.getWidth();
      }
    } else if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
      if (isRtl) {
        min = originX;
        max = originX + child.getWidth();
      } else {
        min = originX - child.getWidth();
        max = originX;
      }
    } else {
      min = originX - child.getWidth();
      max = originX + child.getWidth();
    }

    // Example: originX 0, width 100 and start-to-end in a left-to-right layout give a range of 0
    // to 100, so left -30 becomes 0 and 140 becomes 100.
    return Math.min(Math.max(min, left), max);
  }

  @Override
  public int clampViewPositionVertical(View child, int top, int dy) {
    // Returning the current top pins the child vertically.
    return child.getTop();
  }

  @Override
  public void onViewReleased(View child, float xvel, float yvel) {
    boolean dismiss = false;
    activePointerId = -1;
    int childWidth = child.getWidth();
    int targetX;
    // A fling is decided by its direction alone; a swipeDirection other than the three handled
    // leaves dismiss false.
    if (xvel != 0.0F) {
      boolean isRtl = ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL;
      int swipeDirection = behavior.swipeDirection;
      if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_ANY) {
        dismiss = true;
      } else if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
        if (isRtl) {
          dismiss = xvel < 0.0F;
        } else {
          dismiss = xvel > 0.0F;
        }
      } else if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
        if (isRtl) {
          dismiss = xvel > 0.0F;
        } else {
          dismiss = xvel < 0.0F;
        }
      }

      if (dismiss) {
        // A leftward fling exits one width to the left; a rightward one exits toward the side the
        // child is already on, so a child left of originX still goes left.
        if (xvel < 0.0F) {
          targetX = originX - childWidth;
        } else {
          targetX = child.getLeft() < originX ? originX - childWidth : originX + childWidth;
        }
      } else {
        targetX = originX;
      }
    } else {
      int currentDragOffset = child.getLeft() - originX;
      // Example: width 200 and a threshold of 0.5 dismiss once the child has moved 100px or more.
      int dragDismissDistance = Math.round((float) child.getWidth() * behavior.dragDismissThreshold);
      // With zero velocity only the distance counts, in either direction and whatever
      // swipeDirection is.
      if (Math.abs(currentDragOffset) >= dragDismissDistance) {
        dismiss = true;
      }

      if (dismiss) {
        targetX = child.getLeft() < originX ? originX - childWidth : originX + childWidth;
      } else {
        targetX = originX;
      }
    }

    // A true result means movement remains, so the SettleRunnable runs on a later animation frame.
    if (behavior.viewDragHelper.settleCapturedViewAt(targetX, child.getTop())) {
      Runnable listener = behavior.new SettleRunnable(child, dismiss);
      ViewCompat.postOnAnimation(child, listener);
    } else {
      // Already at its target: nothing is left to animate, so the result is reported at once.
      behavior.new SettleRunnable(child, dismiss).run();
    }

  }
}
