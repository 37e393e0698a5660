package unnamed;

import androidx.annotation.Nullable;

public class ResultPair {
    @Nullable
    public final Anchor firstOption;
    @Nullable
    public final Anchor secondOption;
    @Nullable
    public final p6 firstFallback;
    @Nullable
    public final p6 secondFallback;

    public ResultPair(
            @Nullable Anchor firstOption,
            @Nullable Anchor secondOption,
            @Nullable p6 firstFallback,
            @Nullable p6 secondFallback
    ) {
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.firstFallback = firstFallback;
        this.secondFallback = secondFallback;
    }
}
