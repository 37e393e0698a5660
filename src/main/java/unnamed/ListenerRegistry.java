package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A helper class to forward lifecycle method calls to registered listeners. Allows for listeners to
 * be added and removed in their respective onStart and onStop calls.
 */
public final class ListenerRegistry implements LifecycleListener {
  private final Set<LifecycleTarget<?>> listeners =
      Collections.newSetFromMap(new WeakHashMap<LifecycleTarget<?>, Boolean>());

  public void add(@NonNull LifecycleTarget<?> listener) {
    listeners.add(listener);
  }

  @NonNull
  public List<LifecycleTarget<?>> getListeners() {
    return Utils.copyNonNull(listeners);
  }

  public void clear() {
    listeners.clear();
  }

  public void remove(@NonNull LifecycleTarget<?> listener) {
    listeners.remove(listener);
  }

  @Override
  public void onDestroy() {
    for (LifecycleTarget<?> listener : Utils.copyNonNull(listeners)) {
      listener.onDestroy();
    }
  }

  @Override
  public void onStart() {
    for (LifecycleTarget<?> listener : Utils.copyNonNull(listeners)) {
      listener.onStart();
    }
  }

  @Override
  public void onStop() {
    for (LifecycleTarget<?> listener : Utils.copyNonNull(listeners)) {
      listener.onStop();
    }
  }
}
