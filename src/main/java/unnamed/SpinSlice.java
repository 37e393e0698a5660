/*
 * Turns a Snapshot.Segment into a kind and a display value, both computed once in the constructor.
 * Level 1 gives kind 1 with the segment's label. Level 2 gives kind 2 with the weight formatted by
 * MoneyFormatKt.formatPlain. Any other level gives kind 3 with an empty value.
 */
package unnamed;

public final class SpinSlice {

    private final Snapshot.Segment source;

    private final int kind;

    private final String value;

    public SpinSlice(Snapshot.Segment segment) {
        Intrinsics.checkNotNullParameter(segment, StringDecoder2.decode(""));
        this.source = segment;

        // Example: level 5 fails both tests and gives kind 3.
        int level = segment.getLevel();
        if (level == 1) {
            this.kind = 1;
        } else if (level != 2) {
            this.kind = 3;
        } else {
            kind = 2;
        }

        int level1 = segment.getLevel();
        if (level1 == 1) {
            this.value = segment.getLabel();
        } else if (level1 == 2) {
            this.value = MoneyFormatKt.formatPlain(segment.getWeight());
        } else {
            this.value = "";
        }
    }

    public final int getKind() {
        return this.kind;
    }

    public final String getValue() {
        return this.value;
    }
}
