/*
 * A closed node that always reports itself as rateable and returns itself as its pending state.
 */
package unnamed;

public final class SingletonComponent extends ClosedNode implements RateStateProvider {
    @Override
    public SingletonComponent getPending() {
        return this;
    }

    @Override
    public boolean isRateable() {
        return true;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
