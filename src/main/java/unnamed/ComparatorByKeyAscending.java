package unnamed;

import java.util.Comparator;

public final class ComparatorByKeyAscending<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return NaturalOrdering.compareNatural(((Settings2)a).getCode(), ((Settings2)b).getCode());
   }
}
