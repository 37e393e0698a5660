/*
 * Base for iterators over ints: next boxes the result of nextInt, and remove always throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public abstract class IntIterator implements Iterator<Integer>, Marker2 {
   public final Integer next() {
      return this.nextInt();
   }

   public abstract int nextInt();

   @Override
   public void remove() {
      throw new UnsupportedOperationException(StringDecoder2.decode(""));
   }
}
