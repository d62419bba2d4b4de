package checks;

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
}
