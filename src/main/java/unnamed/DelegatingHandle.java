/*
 * RateStateProvider that always reports itself as not rateable and returns the SingletonComponent
 * given to its constructor as the pending value.
 */
package unnamed;

public final class DelegatingHandle implements RateStateProvider {
    private final SingletonComponent delegate;

    @Override
    public boolean isRateable() {
        return false;
    }

    @Override
    public SingletonComponent getPending() {
        return this.delegate;
    }

    public DelegatingHandle(SingletonComponent delegate) {
        this.delegate = delegate;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
