/*
 * Unchecked exception that carries a message together with its underlying cause.
 */
package app.log;

public final class AppException extends RuntimeException {
    public AppException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
