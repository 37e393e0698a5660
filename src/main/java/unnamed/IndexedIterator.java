/*
 * Wraps an iterator and pairs each element it returns with that element's zero-based position.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator<T> implements Iterator<IndexedPair<? extends T>>, Marker2 {
   private int index;
   private final Iterator<T> iterator;

   @SuppressWarnings("unchecked")
   public IndexedIterator(Iterator<? extends T> iterator) {
      Intrinsics.checkNotNullParameter(iterator, StringDecoder2.decode(""));
      // The wildcard is cast away because elements are only read from the source and handed back
      // as T.
      this.iterator = (Iterator<T>) iterator;
   }

   @Override
   public final boolean hasNext() {
      return this.iterator.hasNext();
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException(StringDecoder2.decode(""));
   }

   @Override
   public final IndexedPair<T> next() {
      // The index is taken and advanced before the element is fetched; a negative value means the
      // int counter wrapped past Integer.MAX_VALUE, which leads to the overflow throw.
      int current = this.index;
      this.index = current + 1;
      if (current < 0) {
         CollectionUtils2.throwIndexOverflow();
      }

      T value = this.iterator.next();
      return new IndexedPair<>(current, value);
   }
}
