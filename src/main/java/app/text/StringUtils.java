package app.text;

/**
 * Kotlin's string helpers under the names the app's files use.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEqual(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean contains(CharSequence text, CharSequence part) {
        return text.toString().contains(part);
    }
}
