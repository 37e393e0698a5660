package unnamed;

import java.util.Comparator;

public final class NameComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t1)
    {
        return IntCompare.compare(((GuideTagHolder) t).getKind(), ((GuideTagHolder) t1).getKind());
    }
}
