/*
 * Static helper that returns the exception held by a Failure, or null for any other result value,
 * including null.
 */
package app.core;

import java.io.Serializable;

public abstract class Result implements Serializable {
    public static final int NONE = 0;

    public static final Throwable exceptionOrNull(Object result) {
        if (result instanceof Failure) {
            return ((Failure) result).exception;
        }
        return null;
    }
}
