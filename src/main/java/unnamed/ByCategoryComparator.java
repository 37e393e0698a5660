/*
 * Compares two UsageSession items by the negated task size of their task items, so larger sizes
 * sort first.
 */
package unnamed;

import java.util.Comparator;

public final class ByCategoryComparator<T> implements Comparator<T> {

    @Override
    public int compare(T a, T b) {
        return IntCompare.compareNatural(-DownloadTasksKt.getTaskSize(((UsageSession) a).getTaskItem()), -DownloadTasksKt.getTaskSize(((UsageSession) b).getTaskItem()));
    }
}
