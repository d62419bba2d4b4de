package app.core;

/**
 * Marks a lazy value that has not been computed yet.
 */
public final class UninitializedValue {
    /**
     * Compared by identity; the private constructor makes this the only instance.
     */
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {
    }
}
