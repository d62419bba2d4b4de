package app.core;

/**
 * A value computed on first access.
 */
public interface Lazy {
    /**
     * Each call returns the same value once it has been computed.
     */
    Object getValue();
}
