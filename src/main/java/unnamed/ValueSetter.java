package unnamed;

/** Called with a provider once a deferred dependency becomes available. */
public interface ValueSetter<T> {
    void accept(ValueProvider<T> provider);
}
