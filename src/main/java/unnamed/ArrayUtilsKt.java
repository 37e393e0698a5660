/*
 * Static helpers over object and char arrays. Each helper first checks the array argument for
 * null, then searches it, copies it into a collection or wraps it in an iterator. filterNotNull
 * and toHashSet make a fresh collection and hand it to a fill method (filterNotNullTo or
 * toCollection), so the copy loop lives in one place. contains delegates to
 * CollectionUtilsKt.indexOf rather than to the indexOf below.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

class ArrayUtilsKt extends ArrayUtilsBase {
   /**
    * Gives the element only when the length is exactly 1, and null for an empty or longer array. A
    * null result therefore looks the same as a one-element array that holds null.
    */
   public static <T> T singleOrNull(T[] array) {
      Intrinsics.checkNotNullParameter(array, StringDecoder2.decode(""));
      return array.length == 1 ? array[0] : null;
   }

   public static final <T> boolean contains(T[] array, T element) {
      Intrinsics.checkNotNullParameter(array, StringDecoder2.decode(""));
      return CollectionUtilsKt.indexOf(array, element) >= 0;
   }

   public static final <T, C extends Collection<? super T>> C toCollection(T[] array, C destination) {
      Intrinsics.checkNotNullParameter(array, StringDecoder2.decode(""));
      Intrinsics.checkNotNullParameter(destination, StringDecoder2.decode(""));
      for (T element : array) {
         destination.add(element);
      }
      return destination;
   }

   /**
    * Unlike singleOrNull, this throws: NoSuchElementException for an empty array and
    * IllegalArgumentException for two or more elements.
    */
   public static char single(char[] array) {
      Intrinsics.checkNotNullParameter(array, StringDecoder2.decode(""));
      int length = array.length;
      if (length == 0) {
         throw new NoSuchElementException(StringDecoder2.decode(""));
      }
      if (length != 1) {
         throw new IllegalArgumentException(StringDecoder2.decode(""));
      }
      return array[0];
   }

   /**
    * Wrapping the adapter in a new ArrayList gives a resizable list with its own storage, apart
    * from the array.
    */
   public static <T> List<T> toList(T[] array) {
      Intrinsics.checkNotNullParameter(array, StringDecoder2.decode(""));
      return new ArrayList<>(ArrayAdapters.asList(array));
   }

   /**
    * Adds non-null elements in array order and keeps duplicates. Anything already in the
    * destination stays, and the same destination is returned.
    */
   public static final <C extends Collection<? super T>, T> C filterNotNullTo(T[] array, C destination) {
      Intrinsics.checkNotNullParameter(array, StringDecoder2.decode(""));
      Intrinsics.checkNotNullParameter(destination, StringDecoder2.decode(""));
      for (T element : array) {
         if (element != null) {
            destination.add(element);
         }
      }
      return destination;
   }

   public static <T> List<T> filterNotNull(T[] array) {
      Intrinsics.checkNotNullParameter(array, StringDecoder2.decode(""));
      return filterNotNullTo(array, new ArrayList<>());
   }

   /**
    * The capacity hint is derived from the array length so the set avoids rehashing while it is
    * filled. Elements that are equal collapse into one entry.
    */
   public static <T> HashSet<T> toHashSet(T[] array) {
      Intrinsics.checkNotNullParameter(array, StringDecoder2.decode(""));
      return toCollection(array, new HashSet<>(MapUtils.initialCapacity(array.length)));
   }

   /**
    * A null target matches the first null slot by reference; any other target is compared with
    * Intrinsics.areEqual. The first matching index wins, so ["a","b","a"] searched for "a" gives
    * 0, and no match gives -1.
    */
   public static <T> int indexOf(T[] array, T element) {
      Intrinsics.checkNotNullParameter(array, StringDecoder2.decode(""));
      int index = 0;
      if (element == null) {
         int length = array.length;
         for (; index < length; index++) {
            if (array[index] == null) {
               return index;
            }
         }
      } else {
         int length = array.length;
         for (; index < length; index++) {
            if (Intrinsics.areEqual(element, array[index])) {
               return index;
            }
         }
      }
      return -1;
   }

   public static final <T> Iterator<T> arrayIterator(T[] array) {
      Intrinsics.checkNotNullParameter(array, StringDecoder2.decode(""));
      return new ArrayIterator<>(array);
   }
}
