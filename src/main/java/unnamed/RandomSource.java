/*
 * Draws ints and longs in half-open ranges from two primitives, nextRawBits and nextRawInt, that
 * subclasses supply. Power-of-two ranges take exactly the needed bits, and other ranges reject
 * draws that would bias a modulo. Ranges too wide for the type redraw whole values until one falls
 * inside. The nested Companion forwards every call to the platform default source.
 */
package unnamed;

import java.io.Serializable;

public abstract class RandomSource {
    public static final RandomDefault Companion = new RandomDefault();
    private static final RandomSource defaultImpl = PlatformRandom.INSTANCE.getDefaultRandomSource();

    public abstract int nextRawBits(int bitCount);

    public abstract int nextRawInt();

    public static final RandomSource getImpl() {
        return defaultImpl;
    }

    public long nextLongTo(long until) {
        return nextLongRange(0L, until);
    }

    public long nextLongRange(long from, long until) {
        RangeUtils.requireLongInBounds(from, until);
        long range = until - from;
        if (range > 0L) {
            long offset;
            // The range is a power of two. Range 8 has low word 8 and takes floorLog2(8) = 3 bits.
            // Range 2^34 has low word 0 and high word 4, so 2 bits go above 32 fresh low bits.
            // Range 2^32 is exactly one unsigned int.
            if ((-range & range) == range) {
                int low = (int) range;
                int high = (int) (range >>> 32);
                if (low != 0) {
                    offset = nextRawBits(RangeUtils.floorLog2(low)) & 4294967295L;
                } else if (high != 1) {
                    offset = ((long) nextRawBits(RangeUtils.floorLog2(high)) << 32) + (nextRawInt() & 4294967295L);
                } else {
                    offset = nextRawInt() & 4294967295L;
                }
            } else {
                long bits;
                do {
                    // This is a nonnegative 63-bit draw. When bits falls in the last incomplete
                    // multiple of range, the sum overflows negative and the draw is repeated, so
                    // offsets stay evenly spread given uniform raw bits.
                    bits = nextLong2() >>> 1;
                    offset = bits % range;
                } while (bits - offset + (range - 1L) < 0L);
            }
            return from + offset;
        }
        // A nonpositive range means until minus from overflowed, so full longs are drawn until one
        // lands in [from, until).
        long value;
        boolean inRange;
        do {
            value = nextLong2();
            inRange = from <= value && value < until;
        } while (!inRange);
        return value;
    }

    public int nextIntTo(int until) {
        return nextIntRange(0, until);
    }

    public int nextIntRange(int from, int until) {
        RangeUtils.requireIntInBounds(from, until);
        int range = until - from;
        // This is the same overflow fallback as the long version. Integer.MIN_VALUE is excluded,
        // so a span of exactly 2^31 goes to the power-of-two branch.
        if (range <= 0 && range != Integer.MIN_VALUE) {
            int value;
            boolean inRange;
            do {
                value = nextRawInt();
                inRange = from <= value && value < until;
            } while (!inRange);
            return value;
        }
        int offset;
        if (((-range) & range) == range) {
            offset = nextRawBits(RangeUtils.floorLog2(range));
        } else {
            int bits;
            do {
                bits = nextRawInt() >>> 1;
                offset = bits % range;
            } while (bits - offset + (range - 1) < 0);
        }
        return from + offset;
    }

    public long nextLong2() {
        return ((long) nextRawInt() << 32) + nextRawInt();
    }

    public static final class RandomDefault extends RandomSource implements Serializable {
        private RandomDefault() {
        }

        @Override // unnamed.RandomSource
        public long nextLongTo(long until) {
            return RandomSource.getImpl().nextLongTo(until);
        }

        @Override // unnamed.RandomSource
        public long nextLongRange(long from, long until) {
            return RandomSource.getImpl().nextLongRange(from, until);
        }

        @Override // unnamed.RandomSource
        public int nextIntTo(int until) {
            return RandomSource.getImpl().nextIntTo(until);
        }

        @Override // unnamed.RandomSource
        public int nextIntRange(int from, int until) {
            return RandomSource.getImpl().nextIntRange(from, until);
        }

        @Override // unnamed.RandomSource
        public int nextRawInt() {
            return RandomSource.getImpl().nextRawInt();
        }

        @Override // unnamed.RandomSource
        public int nextRawBits(int bitCount) {
            return RandomSource.getImpl().nextRawBits(bitCount);
        }

        @Override // unnamed.RandomSource
        public long nextLong2() {
            return RandomSource.getImpl().nextLong2();
        }
    }
}
