/*
 * Returns the size of a Collection without iterating it and the fallback i for any other Iterable;
 * a null iterable fails the parameter check.
 */
package unnamed;

import java.util.Collection;

class IterableUtils extends ArrayAdapters {
    public static final <T> int countOr(Iterable<? extends T> countOr, int i) {
        Preconditions2.checkParameterNotNull(countOr, Strings2.decode("dzgqGRZJ"));
        return countOr instanceof Collection ? ((Collection) countOr).size() : i;
    }
}
