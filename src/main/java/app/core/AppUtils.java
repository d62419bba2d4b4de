package app.core;

/**
 * Shared base of the app's helper classes and home of its static helpers.
 */
public abstract class AppUtils {
    public AppUtils(int kind) {
    }
}
