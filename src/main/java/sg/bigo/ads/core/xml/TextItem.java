package sg.bigo.ads.core.xml;

import androidx.annotation.NonNull;

/** A tracker url read from an ad document. */
public class TextItem {
    @NonNull
    public final String value;
    /** Set once the tracker was fired; a tracker is fired once, unless it may repeat. */
    public boolean primary;
    /** Whether the tracker may be fired again. */
    public boolean hasExtra;

    public TextItem(@NonNull String value) {
        this.value = value;
    }

    public TextItem(@NonNull String value, byte repeat) {
        this.value = value;
        this.hasExtra = repeat != 0;
    }

    @Override
    public String toString() {
        return value;
    }
}
