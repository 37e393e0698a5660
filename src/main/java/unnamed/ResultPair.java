/*
 * Immutable value holding two optional Anchor values and two optional FloatKeyframeAnimation
 * values; any field may be null, and each is set once in the constructor.
 */
package unnamed;

import androidx.annotation.Nullable;

public class ResultPair {
    @Nullable
    public final Anchor firstOption;
    @Nullable
    public final Anchor secondOption;
    @Nullable
    public final FloatKeyframeAnimation firstFallback;
    @Nullable
    public final FloatKeyframeAnimation secondFallback;

    public ResultPair(
            @Nullable Anchor firstOption,
            @Nullable Anchor secondOption,
            @Nullable FloatKeyframeAnimation firstFallback,
            @Nullable FloatKeyframeAnimation secondFallback
    ) {
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.firstFallback = firstFallback;
        this.secondFallback = secondFallback;
    }
}
