/*
 * Predicate that decides whether a possibly null object counts as a match.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ObjectMatcher {
    boolean matches(@Nullable Object index);
}
