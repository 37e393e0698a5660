/*
 * Maps a set by size: zero gives EmptySet.INSTANCE, one gives SetUtilsBase.singleton of its
 * element, and larger sets come back unchanged.
 */
package unnamed;

import java.util.Set;

class SetUtils extends SetUtilsBase {
   public static final <T> Set<T> normalizeSet(Set<? extends T> set) {
      Intrinsics.checkNotNullParameter(set, StringDecoder2.decode("dzgqGRZJ"));
      switch(set.size()) {
      case 0:
         return emptySet();
      case 1:
         T single = set.iterator().next();
         return SetUtilsBase.singleton(single);
      default:
         // The same object is returned, so later changes to the argument show through the result.
         return (Set<T>) set;
      }
   }

   public static final <T> Set<T> emptySet() {
      Set empty = (Set)EmptySet.INSTANCE;
      return empty;
   }
}
