/*
 * Immutable pairing of an int index with a value that implements four interfaces; equality and
 * hashing both use the index and the value.
 */
package unnamed;

public final class IndexedPair<T> implements IndexedValue<T>, CodePair<T>, IndexedItem<T>, IndexedElement<T> {
   private final int index;
   private final T value;

   public IndexedPair(int index, T value) {
      this.index = index;
      this.value = value;
   }

   public final T getValue() {
      return this.value;
   }

   @Override
   public String toString() {
      String prefix = StringDecoder2.decode("");
      return prefix + this.index + StringDecoder2.decode("") + this.value + ")";
   }

   public final int getIndex() {
      return this.index;
   }

   @Override
   public int hashCode() {
      // Index times 31 plus the value's hash, or 0 for a null value; e.g. index 2 with a value
      // hashing to 5 gives 67, and with null gives 62.
      int result = this.index * 31;
      Object value = this.value;
      return result + (value == null ? 0 : value.hashCode());
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof IndexedPair)) {
         return false;
      } else {
         IndexedPair other = (IndexedPair)o;
         // Compares the index first and then the values through Intrinsics.areEqual; any object
         // that is not an IndexedPair is unequal.
         if (this.index != other.index) {
            return false;
         } else {
            return Intrinsics.areEqual(this.value, other.value);
         }
      }
   }
}
