/*
 * Compares two UsageSession items by negated start time, placing later start times first.
 */
package unnamed;

import java.util.Comparator;

public final class ByTaskIdComparator<T> implements Comparator<T> {

    @Override
    public int compare(T a, T b) {
        return IntCompare.compareNatural(-((UsageSession) a).getStartTime(), -((UsageSession) b).getStartTime());
    }
}
