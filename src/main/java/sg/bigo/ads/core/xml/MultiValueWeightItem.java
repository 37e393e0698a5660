package sg.bigo.ads.core.xml;

import androidx.annotation.NonNull;

/** A tracker fired at an offset (seconds) of the video; 0 for the start. */
public final class MultiValueWeightItem extends TextItem implements Comparable<MultiValueWeightItem> {
    public final int offset;

    public MultiValueWeightItem(@NonNull String value, int offset) {
        super(value);
        this.offset = offset;
    }

    @Override
    public int compareTo(@NonNull MultiValueWeightItem other) {
        return Integer.compare(offset, other.offset);
    }
}
