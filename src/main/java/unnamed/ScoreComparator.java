/*
 * Compares two price rules by their pad values; both must be PriceRule instances.
 */
package unnamed;

import java.util.Comparator;

public final class ScoreComparator<T> implements Comparator
{
    @Override
    public final int compare(Object t, Object t1)
    {
        return IntCompare.compare(((PriceRule) t).getPad(), ((PriceRule) t1).getPad());
    }
}
