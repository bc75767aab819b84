package app.task;

/**
 * An exception that is just a wrapper for another exception. {@code WrappedException} is an
 * unchecked exception.
 */
public final class WrappedException extends RuntimeException {
    /**
     * Keeps the given exception as the cause, so its stack trace is not lost.
     */
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }
}
