/*
 * Steps from first toward last and stops when the current value equals last exactly. last must
 * therefore be reachable from first in whole steps.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends IntIterator {

            private int next;
            private final int last;
            private boolean nextAvailable;
            private final int step;

            @Override
            public int nextInt() {
                int result = next;
                // For first 1, last 5 and step 2, the calls return 1, 3 and 5. At 5 the flag is
                // cleared, so hasNext is false and a further call throws.
                if (result == last) {
                    if (nextAvailable)
                        nextAvailable = false;
                    else {
                        throw new NoSuchElementException();
                    }
                } else {
                    next += step;
                }

                return result;
            }

            @Override
            public boolean hasNext() {
                return nextAvailable;
            }

            public IntRangeIterator(int first, int last, int step) {
                this.step = step;
                this.last = last;
                boolean empty;
                if (step > 0) {
                    empty = first > last;
                } else {
                    empty = first < last;
                }

                this.nextAvailable = !empty;

                // When empty, next starts at last with the flag already off. The first nextInt
                // call therefore throws.
                next = nextAvailable ? first : last;

            }
}
