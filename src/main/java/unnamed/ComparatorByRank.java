/*
 * Comparator for Pair2 entries whose second element is an ItemInfo, ordering them by getHeight()
 * descending because b is compared before a.
 */
package unnamed;

import java.util.Comparator;

public final class ComparatorByRank<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return NaturalOrdering.compareNatural(((ItemInfo)((Pair2)b).getSecond()).getHeight(), ((ItemInfo)((Pair2)a).getSecond()).getHeight());
   }
}
