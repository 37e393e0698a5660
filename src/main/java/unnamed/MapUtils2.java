package unnamed;

import java.util.Collections;
import java.util.Map;

class MapUtils2 extends MapsBase {
   public static final <K, V> Map<K, V> toSingletonMap(Map<? extends K, ? extends V> map) {
      Preconditions2.checkNotNullParameter(map, Strings.cookie(""));
      Map.Entry<? extends K, ? extends V> entry = map.entrySet().iterator().next();
      Map<K, V> result = Collections.singletonMap(entry.getKey(), entry.getValue());
      Preconditions2.checkNotNullResult(result, Strings.cookie(""));
      return result;
   }

   public static final <K, V> Map<K, V> entryToSingletonMap(Pair2<? extends K, ? extends V> pair) {
      Preconditions2.checkNotNullParameter(pair, Strings.cookie(""));
      Map<K, V> result = Collections.singletonMap(pair.getFirst(), pair.getSecond());
      Preconditions2.checkNotNullResult(result, Strings.cookie(""));
      return result;
   }

   public static int hashCapacity (int expectedSize) {
      // Negative sizes are returned unchanged.
      if (expectedSize >= 0) {
         if (expectedSize < 3) {
            ++expectedSize;
         } else if (expectedSize < 1073741824) {
            expectedSize = (int) (expectedSize / 0.75F + 1.0F);
         } else {
            expectedSize = Integer.MAX_VALUE;
         }
      }
      return expectedSize;
   }
}
