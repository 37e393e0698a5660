/*
 * Holds two values of one type that can be overwritten together through set, with equality and
 * hashing based on both slots.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.util.Pair;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class MutablePair<T> {
   @Nullable
   T first;
   @Nullable
   T second;

   /**
    * Null-safe: two nulls are equal, and a null never equals a non-null value.
    */
   private static boolean objectsEqual(Object a, Object b) {
      return a == b || a != null && a.equals(b);
   }

   @Override
   public boolean equals(Object o) {
      if(!(o instanceof Pair)) {
         return false;
      } else {
         Pair p = (Pair)o;
         return objectsEqual(p.first, this.first) && objectsEqual(p.second, this.second);
      }
   }

   @Override
   public int hashCode() {
      // XOR of both hashes, counting null as 0, so (a, b) and (b, a) hash alike, and (a, a) hashes
      // to 0.
      int firstHash = this.first == null?0:this.first.hashCode();
      return firstHash ^ (this.second == null?0:this.second.hashCode());
   }

   public void set(T first, T second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public String toString() {
      return StringDecoder.decode("") + this.first + " " + this.second + StringDecoder.decode("");
   }
}
