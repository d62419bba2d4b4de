/*
 * Handles fullscreen display of web content such as video for the headline WebView.
 * onShowCustomView saves the activity's system UI flags and requested orientation, lays the given
 * view over the whole decor view and sets fullscreen and keep-screen-on window flags;
 * onHideCustomView removes the view, restores the saved state, notifies the WebView through the
 * stored callback and clears those flags. customView doubles as the shown or hidden state, so
 * calls must alternate show then hide. Window flags go through the fragment's current
 * hostActivity, read via FragmentHolder at each call.
 */
package app.headlines;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import application.AppContext;

public final class HeadlineWebChromeClient extends WebChromeClient {
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * This and originalSystemUiVisibility are captured in onShowCustomView and restored in
     * onHideCustomView.
     */
    public int originalOrientation;
    public int originalSystemUiVisibility;
    public final Activity activity;
    public final FragmentHolder fragmentHolder;

    public HeadlineWebChromeClient(FragmentActivity activity, FragmentHolder fragmentHolder) {
        this.activity = activity;
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public final Bitmap getDefaultVideoPoster() {
        // A poster bitmap is supplied only while a custom view is shown; otherwise null is
        // returned.
        if (this.customView == null) {
            return null;
        }
        return BitmapFactory.decodeResource(AppContext.getInstance().getResources(), 2130837573);
    }

    @Override
    public final void onHideCustomView() {
        Activity activity = this.activity;
        ((FrameLayout) activity.getWindow().getDecorView()).removeView(this.customView);
        // Clearing customView ends the fullscreen state, so the next onShowCustomView shows a view
        // instead of hiding one.
        this.customView = null;
        activity.getWindow().getDecorView().setSystemUiVisibility(this.originalSystemUiVisibility);
        activity.setRequestedOrientation(this.originalOrientation);
        // The callback must be the one stored by the matching onShowCustomView; it is called once
        // and then dropped.
        this.customViewCallback.onCustomViewHidden();
        this.customViewCallback = null;
        FragmentHolder fragmentHolder = this.fragmentHolder;
        HeadlineDetailFragment headlineDetailFragment = fragmentHolder.fragment;
        Activity activity2 = headlineDetailFragment.hostActivity;
        if (activity2 != null) {
            Window window = activity2.getWindow();
            WindowManager.LayoutParams layoutParams = window != null ? window.getAttributes() : null;
            if (layoutParams != null) {
                // Leave fullscreen and stop keeping the screen on
                layoutParams.flags &= -1025;
                // -1025 is ~1024 and -129 is ~128, so these clear exactly the two bits
                // onShowCustomView sets and keep all other flags.
                layoutParams.flags &= -129;
                Activity activity3 = headlineDetailFragment.hostActivity;
                Window window2 = activity3 != null ? activity3.getWindow() : null;
                if (window2 != null) {
                    window2.setAttributes(layoutParams);
                }
                Activity activity4 = headlineDetailFragment.hostActivity;
                Window window3;
                View decorView = (activity4 == null || (window3 = activity4.getWindow()) == null) ? null : window3.getDecorView();
                if (decorView != null) {
                    // Puts back the system UI flags saved when the custom view was shown.
                    decorView.setSystemUiVisibility(this.originalSystemUiVisibility);
                }
            }
        }
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A show request while a view is already shown hides the current view and does not show
        // the new one.
        if (this.customView != null) {
            onHideCustomView();
            return;
        }
        this.customView = view;
        Activity activity = this.activity;
        // Saved before any change so onHideCustomView can restore the screen as it was.
        this.originalSystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        this.originalOrientation = activity.getRequestedOrientation();
        // Kept for onHideCustomView; the next statement casts the decor view to FrameLayout and
        // adds the view at -1 by -1, match parent in both directions.
        this.customViewCallback = callback;
        ((FrameLayout) activity.getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(-1, -1));
        // Immersive fullscreen while the custom view is shown
        activity.getWindow().getDecorView().setSystemUiVisibility(3846);
        FragmentHolder fragmentHolder = this.fragmentHolder;
        HeadlineDetailFragment headlineDetailFragment = fragmentHolder.fragment;
        Activity activity2 = headlineDetailFragment.hostActivity;
        if (activity2 != null) {
            Window window = activity2.getWindow();
            WindowManager.LayoutParams layoutParams = window != null ? window.getAttributes() : null;
            if (layoutParams != null) {
                // Go fullscreen and keep the screen on
                layoutParams.flags |= 1024;
                layoutParams.flags |= 128;
                Activity activity3 = headlineDetailFragment.hostActivity;
                Window window2 = activity3 != null ? activity3.getWindow() : null;
                if (window2 != null) {
                    window2.setAttributes(layoutParams);
                }
                Activity activity4 = headlineDetailFragment.hostActivity;
                Window window3;
                View decorView = (activity4 == null || (window3 = activity4.getWindow()) == null) ? null : window3.getDecorView();
                if (decorView != null) {
                    // Low profile is added to the immersive flags set above.
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 1);
                }
            }
        }
    }
}
