/*
 * Pairs a required risk level with an optional response. The second constructor works like a
 * default-argument mask: when bit 2 of i is set, extraData is ignored and extra becomes null. For
 * example, i = 2 gives null, and i = 0 keeps extraData.
 */
package unnamed;

public final class SourcePair {
    private final RiskLevel source;
    private final ApiResponse extra;

    public SourcePair(RiskLevel level2, ApiResponse extraData) {
        IntrinsicChecks.checkNotNullParameter(level2, StringDecoder2.decode(""));
        this.source = level2;
        this.extra = extraData;
    }

    public SourcePair(RiskLevel level2, ApiResponse extraData,
            int i, DefaultParamsMarker defaults) {
        this(level2, (i & 2) != 0 ? null : extraData);
    }

    public final ApiResponse getExtra() {
        return this.extra;
    }

    public final RiskLevel getSource() {
        return this.source;
    }
}
