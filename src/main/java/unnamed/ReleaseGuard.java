/*
 * Holds a released flag that makes throwIfReleased raise IllegalStateException once it is set. The
 * private constructor leaves the nested implementation as the only subclass, reached through
 * create.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class ReleaseGuard {
  private ReleaseGuard() {
  }

  @NonNull
  public static ReleaseGuard create() {
    return new ReleaseGuardImpl();
  }

  abstract void setReleased(boolean released);

  public abstract void throwIfReleased();

  private static class ReleaseGuardImpl extends ReleaseGuard {
    /**
     * Volatile, so a flag set on one thread is seen by checks on another.
     */
    private volatile boolean released;

    @Override
    public void throwIfReleased() {
      if (released) {
        throw new IllegalStateException(Strings2.decode(""));
      }
    }

    @Override
    public void setReleased(boolean released) {
      this.released = released;
    }
  }
}
