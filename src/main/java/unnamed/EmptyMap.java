/*
 * Always-empty, immutable Map singleton. Reads return false, null, 0 or empty sets and
 * collections, and every mutator throws UnsupportedOperationException. equals matches any empty
 * Map, and hashCode 0 is the value the Map contract gives an empty map.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

final class EmptyMap implements Map, Serializable, Resettable {
   public static final EmptyMap INSTANCE = new EmptyMap();

   /**
    * The private constructor leaves INSTANCE as the only instance.
    */
   private EmptyMap() {
   }

   @Override
   public Void remove(Object key) {
      throw new UnsupportedOperationException(Strings2.decode(""));
   }

   public Set<Object> emptyKeySet() {
      return EmptySet.INSTANCE;
   }

   public Collection emptyValues() {
      return EmptyVoidList.INSTANCE;
   }

   @Override
   public void clear() {
      throw new UnsupportedOperationException(Strings2.decode(""));
   }

   @Override
   public boolean containsKey(Object key) {
      return false;
   }

   @Override
   public final boolean containsValue(Object value) {
      // Null is not an instance of Void, so every value, null included, gives false.
      if(!(value instanceof Void)) {
         return false;
      } else {
         return this.containsNullValue((Void)value);
      }
   }

   public int computeSize() {
      return 0;
   }

   @Override
   public final Set<Entry> entrySet() {
      return this.emptyEntrySet();
   }

   @Override
   public boolean equals(Object other) {
      // Any Map that reports isEmpty compares equal, whatever its class.
      return other instanceof Map && ((Map)other).isEmpty();
   }

   public Set<Entry> emptyEntrySet() {
      return EmptySet.INSTANCE;
   }

   @Override
   public int hashCode() {
      return 0;
   }

   @Override
   public boolean isEmpty() {
      return true;
   }

   @Override
   public Void get(Object key) {
      return null;
   }

   @Override
   public final Set<Object> keySet() {
      return this.emptyKeySet();
   }

   @Override
   public Object put(Object key, Object value) {
      throw new UnsupportedOperationException(Strings2.decode(""));
   }

   @Override
   public void putAll(Map from) {
      throw new UnsupportedOperationException(Strings2.decode(""));
   }

   @Override
   public final int size() {
      return this.computeSize();
   }

   @Override
   public String toString() {
      return Strings2.decode("");
   }

   public boolean containsNullValue(Void value) {
      Intrinsics.checkParameterIsNotNull(value, Strings2.decode(""));
      return false;
   }

   @Override
   public final Collection values() {
      return this.emptyValues();
   }
}
