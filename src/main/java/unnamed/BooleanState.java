/*
 * Fixed rate state: reports the flag given at construction as rateable, and has no pending
 * component.
 */
package unnamed;

final class BooleanState implements RateStateProvider {
  private final boolean enabled;

  public BooleanState(final boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public boolean isRateable() {
    return enabled;
  }

  @Override
  public SingletonComponent getPending() {
    // A fixed state has nothing pending, so callers always get null.
    return null;
  }

  @Override
  public String toString() {
    return Strings2.decode("") + Strings2.decode(isRateable() ? "" : "") + '}';
  }
}
