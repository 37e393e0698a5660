/*
 * Iterable that asks the provider for a new iterator on each iterator() call and wraps it in
 * IndexedIterator, so elements come out as IndexedPair values.
 */
package unnamed;

import java.util.Iterator;

public final class LazyIterable<T> implements Iterable<IndexedPair<? extends T>>, Resettable {
   private final Function0<Iterator<T>> iteratorProvider;

   public LazyIterable(Function0<? extends Iterator<? extends T>> iteratorProvider) {
      // A null provider is rejected here rather than on first iteration.
      Intrinsics.checkParameterIsNotNull(iteratorProvider, Strings2.decode(""));
      this.iteratorProvider = (Function0)iteratorProvider;
   }

   @Override
   public Iterator<IndexedPair<? extends T>> iterator() {
      return (Iterator)(new IndexedIterator(this.iteratorProvider.invoke()));
   }
}
