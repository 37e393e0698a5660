/*
 * Compares two UsageSession items by negated progress, placing higher progress first.
 */
package unnamed;

import java.util.Comparator;

public final class ByScoreComparator<T> implements Comparator<T> {

    @Override
    public int compare(T a, T b) {
        return IntCompare.compareNatural(-((UsageSession) a).getProgress(), -((UsageSession) b).getProgress());
    }
}
