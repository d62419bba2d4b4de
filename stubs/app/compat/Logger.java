package app.compat;

import android.util.Log;

/**
 * Stand-in for the Firebase Performance SDK's logger.
 */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void debug() {
        Log.d("FirebasePerformance", "frame metrics recorded");
    }
}
