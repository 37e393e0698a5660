/*
 * ValueProvider that forwards get() to a delegate installed once through setDelegate. Until then
 * get() returns null from the UNINITIALIZED sentinel. setDelegate swaps in the delegate under the
 * lock, then passes it to the pending setter, which create() sets to a no-op.
 */
package unnamed;

import androidx.annotation.GuardedBy;

class DelegatingProvider<T> implements ValueProvider<T> {

  @GuardedBy("this")
  private ValueSetter<T> setter;

  /**
   * Volatile so get() on other threads sees the delegate written inside the synchronized block
   * without taking the lock.
   */
  private volatile ValueProvider<T> delegate;

  private static final ValueSetter<Object> NO_OP_SETTER = s -> { };

  private static final ValueProvider<Object> UNINITIALIZED = () -> { return null; };

  private DelegatingProvider(
          ValueSetter<T> setter, ValueProvider<T> delegate) {
    this.setter = setter;
    this.delegate = delegate;
  }

  @SuppressWarnings("unchecked")
  static <T> DelegatingProvider<T> create() {
    return new DelegatingProvider<>(
            (ValueSetter<T>) NO_OP_SETTER, (ValueProvider<T>) UNINITIALIZED);
  }

  void setDelegate(ValueProvider<T> delegate) {
    // Identity check against the sentinel: a second call throws IllegalStateException.
    if (this.delegate != UNINITIALIZED) {
      throw new IllegalStateException(
              StringDecoder2.decode(""));
    }
    ValueSetter<T> pendingSetter;
    synchronized (this) {
      pendingSetter = this.setter;
      this.setter = null;
      this.delegate = delegate;
    }

    // Runs outside the lock; the setter field was nulled first, so it is handed the delegate only
    // once.
    pendingSetter.accept(delegate);
  }

  @Override
  public T get() {
    return this.delegate.get();
  }
}
