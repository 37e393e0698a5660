/*
 * Comparator ordering RewardTaskConfig items ascending by getCode() through
 * NaturalOrdering.compareNatural; any other argument type fails the casts.
 */
package unnamed;

import java.util.Comparator;

public final class ComparatorByKeyAscending<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return NaturalOrdering.compareNatural(((RewardTaskConfig)a).getCode(), ((RewardTaskConfig)b).getCode());
   }
}
