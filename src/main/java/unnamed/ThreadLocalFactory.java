/*
 * Pairs a ThreadLocal with its initial value in a ThreadLocalElement and returns it as a
 * StateStore.
 */
package unnamed;

public final class ThreadLocalFactory
{
    public static final <T> StateStore<T> create(ThreadLocal<T> threadLocal, T initValue) {
        return new ThreadLocalElement<>(initValue, threadLocal);
    }
}
