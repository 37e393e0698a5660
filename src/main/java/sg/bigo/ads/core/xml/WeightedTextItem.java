package sg.bigo.ads.core.xml;

import androidx.annotation.NonNull;

/** A progress tracker read from an ad document, with its percent. */
public final class WeightedTextItem extends WeightedValue {
    public WeightedTextItem(@NonNull String value, float weight) {
        super(value, weight);
    }
}
