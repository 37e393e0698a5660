/*
 * Compares two price rules by their kind values; both arguments must be PriceRule instances.
 */
package unnamed;

import java.util.Comparator;

public final class NameComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t1)
    {
        return IntCompare.compare(((PriceRule) t).getKind(), ((PriceRule) t1).getKind());
    }
}
