/*
 * Abstract target that reports a fixed width and height to size callbacks, with both defaulting to
 * Integer.MIN_VALUE when none are given.
 */
package unnamed;

import androidx.annotation.NonNull;

@Deprecated
public abstract class SizedTarget<Z> extends LifecycleTarget<Z> {
    private final int width;
    private final int height;

    public SizedTarget() {
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public SizedTarget(int w, int h) {
        this.width = w;
        this.height = h;
    }

    @Override
    public void onResourceReady(@NonNull IntPairConsumer callback) {
    }

    @Override
    public final void getSize(@NonNull IntPairConsumer cb) {
        // Sizes are checked by Utils.bothPositiveOrMin only when getSize is called, not in the
        // constructor, so a bad size shows up only at that point.
        if (Utils.bothPositiveOrMin(this.width, this.height)) {
            cb.accept(this.width, this.height);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("") + this.width + StringDecoder.decode("") + this.height + StringDecoder.decode(""));
        }
    }
}
