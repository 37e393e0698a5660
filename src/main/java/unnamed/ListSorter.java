/*
 * Sorts lists in place, either with a comparator or in natural order, and skips lists of size zero
 * or one.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class ListSorter extends DefaultBase {
   public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
      Intrinsics.checkNotNullParameter(list, StringDecoder2.decode(""));
      Intrinsics.checkNotNullParameter(comparator, StringDecoder2.decode(""));
      if (list.size() > 1) {
         // Collections.sort is stable, so equal elements keep their relative order.
         Collections.sort(list, comparator);
      }

   }

   public static <T extends Comparable<? super T>> void sortNatural(List<T> list) {
      Intrinsics.checkNotNullParameter(list, StringDecoder2.decode(""));
      if (list.size() > 1) {
         Collections.sort(list);
      }

   }
}
