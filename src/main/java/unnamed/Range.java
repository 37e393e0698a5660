/*
 * Models a closed interval of comparable values, with static helpers that test emptiness and
 * membership by compareTo against the inclusive start and end.
 */
package unnamed;

public interface Range<T extends Comparable<? super T>> {

   T getStart();
   T getEndInclusive();

    final class RangeUtils {
        
        public static <T extends Comparable<? super T>> boolean isEmpty(Range<T> receiver) {
            // Empty only when start compares above end, so equal bounds form a one-value range.
            return (receiver.getStart()).compareTo(receiver.getEndInclusive()) > 0;
        }

        public static <T extends Comparable<? super T>> boolean contains(Range<T> receiver, T item) {
            Intrinsics.checkNotNullParameter(item, StringDecoder2.decode(""));
            return item.compareTo(receiver.getStart()) >= 0 && item.compareTo(receiver.getEndInclusive()) <= 0;
        }
    }
    
}
