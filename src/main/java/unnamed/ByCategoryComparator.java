package unnamed;

import java.util.Comparator;

public final class ByCategoryComparator<T> implements Comparator<T> {

    @Override
    public int compare(T a, T b) {
        return IntCompare.compareNatural(-TaskMapper.getTaskSize(((UsageSession) a).getTaskItem()), -TaskMapper.getTaskSize(((UsageSession) b).getTaskItem()));
    }
}
