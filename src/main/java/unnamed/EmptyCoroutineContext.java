/*
 * Provides one shared, stateless coroutine context that holds no elements: lookups find nothing,
 * removing a key changes nothing, folding returns the initial value, and adding another context
 * yields that other context unchanged.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    /**
     * The only instance, since the constructor is private.
     */
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public <R> R fold(R r, Callback2<? super R, ? super CoroutineContext.Element2, ? extends R> callback2) {
        Intrinsics.checkNotNullParameter(callback2, StringDecoder2.decode(""));
        // The callback is never invoked because there are no elements to visit.
        return r;
    }

    @Override
    public <E extends CoroutineContext.Element2> E get(CoroutineContext.Key<E> key) {
        Intrinsics.checkNotNullParameter(key, StringDecoder2.decode(""));
        return null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, StringDecoder2.decode(""));
        return this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
        return context;
    }

    @Override
    public String toString() {
        return StringDecoder2.decode("");
    }

    private EmptyCoroutineContext() {
    }
}
