package app.text;

import kotlin.text.StringsKt;

/**
 * Kotlin's string helpers under the names the app's files use.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEqual(String first, String second) {
        // Null equals only null; otherwise String.equals decides, case-sensitively.
        return first == null ? second == null : first.equals(second);
    }

    /**
     * text must not be null; the match is case-sensitive.
     */
    public static boolean contains(CharSequence text, CharSequence part) {
        return text.toString().contains(part);
    }

    /**
     * Where part first stands in text from start on, or -1; the last argument is Kotlin's mask of
     * the arguments left to their defaults.
     */
    public static int indexOf(CharSequence text, String part, int start, boolean ignoreCase, int defaults) {
        // Example: indexOf("abcabc", "c", 3, false, 0) is 5.
        return StringsKt.indexOf(text, part, start, ignoreCase);
    }
}
