package unnamed;

/** What one slot of the spin wheel gives: its kind (the segment's level) and the text shown for it. */
public final class RewardSpec {
    private final int kind;
    private final String value;

    public RewardSpec(Snapshot.Segment segment) {
        this.kind = segment.getLevel();
        this.value = segment.getLabel();
    }

    public final int getKind() {
        return kind;
    }

    public final String getValue() {
        return value;
    }
}
