/*
 * Comparator ordering PriceRule items ascending by getPad() through
 * NaturalOrdering.compareNatural; other argument types fail the casts.
 */
package unnamed;

import java.util.Comparator;

public final class ComparatorByOrder<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return NaturalOrdering.compareNatural(((PriceRule)a).getPad(), ((PriceRule)b).getPad());
   }
}
