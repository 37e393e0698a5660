package unnamed;

import java.util.Random;

/** Base {@link RandomSource} backed by a {@link Random}. */
public abstract class BaseRandomSource extends RandomSource {

    /** The backing {@link Random} instance used to generate values. */
    public abstract Random getRandom();

    @Override
    public int nextIntTo(int upperBound) {
        return getRandom().nextInt(upperBound);
    }

    @Override
    public long nextLong2() {
        return getRandom().nextLong();
    }

    @Override
    public int nextRawInt() {
        return getRandom().nextInt();
    }

    @Override
    public int nextRawBits(int bits) {
        return RangeUtils.bitWindow(getRandom().nextInt(), bits);
    }
}
