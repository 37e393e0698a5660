/*
 * Integer arithmetic progression that is iterable through IntRangeIterator. first is the start
 * value, and last is derived from start, end and step by ModularMath.wrapToStep. An empty
 * progression is one whose first lies past last in the direction of step. Every empty progression
 * is equal to every other, and all of them hash to -1.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IntProgression implements Iterable<Integer>, Marker2 {
    public static final Companion Companion = new Companion(null);
    private final int step;
    private final int first;
    private final int last;

    // last вычисляется по start, end и step.

    public IntProgression(
            int start,
            int end,
            int step
    ) {
        // A zero step is rejected.
        if (step == 0) {
            throw new IllegalArgumentException(Strings2.decode(""));
        }
        // MIN_VALUE is also rejected, because negating it, as toString does, overflows back to
        // MIN_VALUE.
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException(Strings2.decode(""));
        }
        this.first = start;
        this.last = ModularMath.wrapToStep(start, end, step);
        this.step = step;
    }

    @NonNull
    @Override
    public IntIterator iterator() {
        return new IntRangeIterator(first, last, step);
    }

    @Override
    public boolean equals(@Nullable Object other) {

        if (other instanceof IntProgression) {
            // Two empty progressions skip the field comparison. For example, (5,1,1) and (3,0,1)
            // are equal.
            if (!isEmpty() || !((IntProgression) other).isEmpty()) {
                if (first != ((IntProgression) other).first ||
                        last != ((IntProgression) other).last ||
                        step != ((IntProgression) other).step)
                    return false;
            }
            return true;
        }

        return false;


    }

    public final int getStep() {
        return step;
    }

    @Override
    public int hashCode() {
        // For first 1, last 3 and step 1 the hash is (1*31+3)*31+1 = 1055.
        return !isEmpty() ? (first * 31 + last) * 31 + step : -1;
    }

    public boolean isEmpty() {
        // With step -2, first 2 and last 6, first is below last, so the progression is empty.
        return step > 0 ? first > last : first < last;
    }

    public final int getLast() {
        return last;
    }


    @NonNull
    @Override
    public String toString() {
        // A negative step is printed as its magnitude, so a step of -3 shows as 3.
        return step > 0 ? first + Strings2.decode("") + last + Strings2.decode("") + step
                : first + Strings2.decode("") + last + Strings2.decode("") + -step;
    }

    public final int getFirst() {
        return first;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }


        @NonNull
        public final IntProgression of(int start, int end, int step) {
            return new IntProgression(start, end, step);
        }

        // of under Kotlin's name
        public final IntProgression fromClosedRange(int start, int end, int step) {
            return new IntProgression(start, end, step);
        }
    }

   
}
