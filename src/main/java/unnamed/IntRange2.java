/*
 * An inclusive integer range with step 1, built on IntProgression and exposed as a Range<Integer>.
 * Its bounds come from the progression's getFirst and getLast. A range is empty when first exceeds
 * last, and all empty ranges compare equal and share one hash. A shared empty instance is returned
 * by the static emptyRange and by both Companion accessors.
 */
package unnamed;

public class IntRange2 extends IntProgression implements Range<Integer> {
    /**
     * Start 1 with end 0 makes first exceed last, so isEmpty is true for this shared instance.
     */
    private static final IntRange2 EMPTY = new IntRange2(1, 0);

    public IntRange2(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }
    public static final class Companion {
        private Companion() {
        }
        public Companion(DefaultsMarker marker) {
            this();
        }
        public final IntRange2 getEmpty() {
            return IntRange2.emptyRange();
        }

        public final IntRange2 emptyRange() {
            return IntRange2.emptyRange();
        }
    }

    public static final IntRange2.Companion Companion = new IntRange2.Companion(null);

    public static final IntRange2 emptyRange() {
        return EMPTY;
    }

    @Override
    public Integer getEndInclusive() {
        return this.getLast();
    }

    /**
     * Both ends are inclusive; for an empty range no value can satisfy both comparisons.
     */
    public boolean contains(int value) {
        return this.getFirst() <= value && value <= this.getLast();
    }

    @Override
    public Integer getStart() {
        return this.getFirst();
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange2) {
            // Bounds are compared only when at least one side is non-empty, so any two empty
            // ranges, such as (1,0) and (5,2), are equal.
            if (!this.isEmpty() || !((IntRange2) other).isEmpty()) {
                if (this.getFirst() != ((IntRange2) other).getFirst() || this.getLast() != ((IntRange2) other).getLast()) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1 to match equals; a non-empty (2,5) hashes to 2*31+5 = 67.
        return this.isEmpty() ? -1 : this.getFirst() * 31 + this.getLast();
    }

    @Override
    public boolean isEmpty() {
        return this.getFirst() > this.getLast();
    }

    @Override
    public String toString() {
        // Joins first and last around a separator produced by StringDecoder2.
        return this.getFirst() + StringDecoder2.decode("ZWI=") + this.getLast();
    }
}
