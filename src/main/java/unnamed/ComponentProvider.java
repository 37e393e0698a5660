/*
 * Looks up single or set-valued components by class, either directly or as observable value
 * providers.
 */
package unnamed;

import java.util.Set;

public interface ComponentProvider {
    <T> T get2(Class<T> type);

    <T> Set<T> getSet(Class<T> type);

    <T> ValueProvider<T> observe(Class<T> type);

    <T> ValueProvider<Set<T>> observeSet(Class<T> type);
}
