package sg.bigo.ads.core.xml;

import androidx.annotation.NonNull;

/** A tracker fired once the video has played the given share (percent). */
public class WeightedValue extends TextItem implements Comparable<WeightedValue> {
    public final float weight;

    public WeightedValue(@NonNull String value, float weight) {
        super(value);
        this.weight = weight;
    }

    @Override
    public int compareTo(@NonNull WeightedValue other) {
        return Float.compare(weight, other.weight);
    }
}
