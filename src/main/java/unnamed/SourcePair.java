package unnamed;

public final class SourcePair {
    private final Level2 source;
    private final ApiResponse extra;

    public SourcePair(Level2 level2, ApiResponse extraData) {
        IntrinsicChecks.W9k5J9(level2, StringDecoder2.decode(""));
        this.source = level2;
        this.extra = extraData;
    }

    public SourcePair(Level2 level2, ApiResponse extraData,
            int i, DefaultParamsMarker defaults) {
        this(level2, (i & 2) != 0 ? null : extraData);
    }

    public final ApiResponse getExtra() {
        return this.extra;
    }

    public final Level2 getSource() {
        return this.source;
    }
}
