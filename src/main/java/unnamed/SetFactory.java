package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class SetFactory<T> implements ValueProvider<Set<T>> {
  private volatile Set<T> resolvedSet = null;

  // Acquire a lock before modifying this field.
  private volatile Set<ValueProvider<T>> pendingProviders =
      Collections.newSetFromMap(new ConcurrentHashMap<>());

  SetFactory(Collection<ValueProvider<T>> pendingProviders) {
    this.pendingProviders.addAll(pendingProviders);
  }

  // Acquire an object lock before calling this method.
  private synchronized void drainProviders() {
    for(ValueProvider<T> ct:pendingProviders) {
      resolvedSet.add(ct.get());
    }
    pendingProviders = null;
  }

  static SetFactory<?> of(Collection<ValueProvider<?>> providers) {
    return new SetFactory<>((Set) providers);
  }

  @Override
  public Set<T> get() {
    // Until the providers are drained, wait for the thread that drains them.
    if (pendingProviders != null) {
      synchronized (this) {
        if (resolvedSet == null) {
          resolvedSet = Collections.newSetFromMap(new ConcurrentHashMap<>());
          drainProviders();
        }
      }
    }
    return Collections.unmodifiableSet(resolvedSet);
  }

  // Before the set is resolved the provider is queued; afterwards its value is added directly.
  synchronized void addProvider(ValueProvider<T> provider) {
    if (resolvedSet == null) {
      pendingProviders.add(provider);
    } else {
      resolvedSet.add(provider.get());
    }
  }
}
