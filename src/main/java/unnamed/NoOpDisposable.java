/*
 * Shared stateless singleton: dispose does nothing, and handle returns false for every throwable,
 * treating none of them as handled.
 */
package unnamed;

public final class NoOpDisposable implements Disposable, ThrowableHandler {
  public static final NoOpDisposable INSTANCE = new NoOpDisposable();

  private NoOpDisposable() {}

  @Override
  public boolean handle(Throwable throwable) {
    return false;
  }

  @Override
  public void dispose() {}

  @Override
  public String toString() {
    return Strings2.decode("");
  }
}
