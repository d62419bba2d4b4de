/*
 * Shared handler that posts work to the main thread's looper.
 */
package app.news;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadHandler {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
