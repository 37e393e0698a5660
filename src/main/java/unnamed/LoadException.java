/*
 * Unchecked Error that wraps a message and a cause, both passed to Error.
 */
package unnamed;

public final class LoadException extends Error {
    public LoadException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
