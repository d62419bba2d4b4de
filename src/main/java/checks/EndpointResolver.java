package checks;

import okhttp3.MediaType;

/**
 * Kotlin's intrinsic checks under the short name the app's files use.
 */
public final class EndpointResolver {
    private EndpointResolver() {
    }

    /**
     * Null-safe equality: two nulls are equal, a null and a value are not.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean matches(Object first, Object second) {
        return areEqual(first, second);
    }

    /**
     * Kotlin's Result check: rethrows the exception a coroutine was resumed with.
     */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /**
     * OkHttp's media type of the text, e.g. "application/json; charset=UTF-8".
     */
    public static MediaType q(String text) {
        return MediaType.get(text);
    }
}
