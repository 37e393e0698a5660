package unnamed;

import java.util.Comparator;

public final class PriorityComparator<T> implements Comparator<BaseNotifier> {
    @Override
    public int compare(BaseNotifier a, BaseNotifier b) {
        return Ft_1.v1uBHa_y(a.getPriority(), b.getPriority());
    }
}
