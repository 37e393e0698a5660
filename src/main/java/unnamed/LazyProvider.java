package unnamed;

/** Creates its value with the given provider on first use and hands out the same value after. */
public class LazyProvider<T> implements ValueProvider<T> {
    private static final Object UNSET = new Object();

    private volatile Object instance = UNSET;
    private volatile ValueProvider<T> provider;

    public LazyProvider(ValueProvider<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}
