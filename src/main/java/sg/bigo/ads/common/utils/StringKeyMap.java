package sg.bigo.ads.common.utils;

import java.util.Locale;
import java.util.TreeMap;

/** A map whose string keys match without regard to case (HTTP header names); null keys allowed. */
public final class StringKeyMap<V> extends TreeMap<String, V> {
    public StringKeyMap() {
        super((a, b) -> {
            if (a == null || b == null) {
                return a == null ? (b == null ? 0 : -1) : 1;
            }
            return a.toLowerCase(Locale.ROOT).compareTo(b.toLowerCase(Locale.ROOT));
        });
    }
}
