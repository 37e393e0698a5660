/*
 * Computes a value on the first getValue and caches it, using double-checked locking on a given
 * lock or on the instance itself. The volatile field holds the uninitialized sentinel until the
 * initializer succeeds, and the initializer is then dropped.
 */
package unnamed;

import java.io.Serializable;

final class SynchronizedLazy<T> implements LazyDelegate<T>, Serializable {
    private ResultSupplier<? extends T> initializer;
    private volatile Object value;
    private final Object lock;

    public SynchronizedLazy(ResultSupplier<? extends T> initializer, Object lock) {
        IntrinsicChecks.checkNotNullParameter(initializer, StringDecoder2.decode(""));
        this.initializer = initializer;
        this.value = UninitializedValue.INSTANCE;
        // With no lock given, the instance itself serves as the monitor.
        this.lock = lock == null ? this : lock;
    }

    // Default-argument form: bit 2 of the mask means no lock was given.
    public SynchronizedLazy(ResultSupplier initializer, Object lock, int i, DefaultArgsMarker defaultArgsMarker) {
        this(initializer, (i & 2) != 0 ? null : lock);
    }

    @Override
    public T getValue() {
        T t;
        T t2 = (T) this.value;
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        // Fast path that takes no lock once the value is set; because the field is volatile, the
        // read sees the value published by the initializing thread.
        if (t2 != uninitialized) {
            return t2;
        }
        synchronized (this.lock) {
            t = (T) this.value;
            // Rechecked under the lock, so if several threads pass the first check, only one runs
            // the initializer.
            if (t == uninitialized) {
                ResultSupplier<? extends T> supplier = this.initializer;
                IntrinsicChecks.checkNotNull(supplier);
                t = supplier.invoke();
                this.value = t;
                // Cleared only after the initializer returns; if it throws, value stays
                // uninitialized and the next call tries again.
                this.initializer = null;
            }
        }
        return t;
    }

    @Override
    public String toString() {
        // Reading toString never triggers initialization; until then it returns a fixed string.
        return isInitialized() ? String.valueOf(getValue()) : StringDecoder2.decode("");
    }

    public boolean isInitialized() {
        return this.value != UninitializedValue.INSTANCE;
    }
}
