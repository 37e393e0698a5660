/*
 * Process-wide registry of weak references to observable values. register() adds a value only when
 * no stored reference already points to an equal one.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WeakListenerRegistry {
  public static final WeakListenerRegistry INSTANCE = new WeakListenerRegistry();
  private static final List<WeakReference<ObservableValue<?>>> listeners = new ArrayList();

  private WeakListenerRegistry() {
  }

  public final void register(ObservableValue<?> listener) {
    Preconditions2.checkNotNullParameter(listener, TokenPayload.decode(""));
    Iterator iterator = listeners.iterator();

    // Look for an existing reference to the same listener
    WeakReference o;
    // The loop ends with o set to the first reference whose referent equals the listener, or with
    // o null once the list is exhausted.
    do {
      if (!iterator.hasNext()) {
        o = null;
        break;
      }

      o = (WeakReference) iterator.next();
    }
    while (!Preconditions2.areEqual(listener, ((WeakReference) o).get()));

    // A null o means no match was found, so the listener is wrapped weakly and appended.
    if ((WeakReference) o == null) {
      listeners.add(new WeakReference(listener));
    }

  }
}
