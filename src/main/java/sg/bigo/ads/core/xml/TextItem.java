package sg.bigo.ads.core.xml;

import androidx.annotation.NonNull;

/** A tracker url read from an ad document. */
public class TextItem {
    @NonNull
    public final String value;
    /** Fired once at most, unless it carries extra data. */
    public final boolean primary;
    public boolean hasExtra;

    public TextItem(@NonNull String value) {
        this.value = value;
        this.primary = false;
    }

    public TextItem(@NonNull String value, byte extra) {
        this.value = value;
        this.primary = true;
        this.hasExtra = extra != 0;
    }

    @Override
    public String toString() {
        return value;
    }
}
