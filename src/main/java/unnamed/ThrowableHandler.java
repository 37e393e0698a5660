package unnamed;

/**
 * A simple interface for handling throwables.
 */
public interface ThrowableHandler extends Disposable {
    boolean handle(Throwable t);
}
