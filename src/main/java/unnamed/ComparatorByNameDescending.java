/*
 * Comparator ordering RedeemRecord items newest first: b is compared before a, so larger
 * getCreateTime() values sort ahead.
 */
package unnamed;

import java.util.Comparator;

public final class ComparatorByNameDescending<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return NaturalOrdering.compareNatural(((RedeemRecord)b).getCreateTime(), ((RedeemRecord)a).getCreateTime());
   }
}
