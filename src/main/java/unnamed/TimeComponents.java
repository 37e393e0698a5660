/*
 * Splits whole seconds into hours, minutes and seconds, put into a LinkedHashMap in that insertion
 * order; toMap first turns milliseconds into seconds.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Splits a duration into hours, minutes and seconds, under the (hidden) keys its callers read. */
public final class TimeComponents {
    public static final TimeComponents INSTANCE = new TimeComponents();
    public static final TimeComponents Companion = INSTANCE;

    private TimeComponents() {
    }

    public final Map<String, Integer> split(int totalSeconds) {
        // Negative input counts as zero; e.g. 3725 gives 1 hour, 2 minutes and 5 seconds.
        int seconds = Math.max(totalSeconds, 0);
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put(StringDecoder2.decode(""), seconds / 3600);
        map.put(StringDecoder2.decode(""), seconds % 3600 / 60);
        map.put(StringDecoder2.decode(""), seconds % 60);
        return map;
    }

    public final Map<String, Integer> toMap(int milliseconds) {
        // Integer division drops the remainder, so 1999 ms gives 1 second.
        return split(milliseconds / 1000);
    }
}
