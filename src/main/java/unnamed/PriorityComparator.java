/*
 * Orders notifiers by ascending priority value; for example, 1 sorts before 4. buildNotifyLists
 * uses it for the low group.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PriorityComparator<T> implements Comparator<BaseNotifier> {
    @Override
    public int compare(BaseNotifier a, BaseNotifier b) {
        return ComparisonsKt.compareValues(a.getPriority(), b.getPriority());
    }
}
