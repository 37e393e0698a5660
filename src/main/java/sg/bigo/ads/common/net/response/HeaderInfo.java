/*
 * Parses a Content-Range value into the first byte offset, the byte count of the part sent and the
 * full size. Any value it cannot read gives null instead of an exception. Instances are made only
 * through parse.
 */
package sg.bigo.ads.common.net.response;

import androidx.annotation.Nullable;

/**
 * A Content-Range header ("bytes first-last/total") of a resumed download: the size of the part
 * sent and the full size.
 */
public final class HeaderInfo {
    public final long first;
    public final long expectedSize;
    public final long totalSize;

    private HeaderInfo(long first, long expectedSize, long totalSize) {
        this.first = first;
        this.expectedSize = expectedSize;
        this.totalSize = totalSize;
    }

    @Nullable
    public static HeaderInfo parse(@Nullable String header) {
        if (header == null) {
            return null;
        }
        String value = header.trim();
        int space = value.indexOf(' ');
        if (space >= 0) {
            value = value.substring(space + 1);
        }
        int dash = value.indexOf('-');
        int slash = value.indexOf('/');
        // Needs at least one character before the dash and a slash after it, so a value with no
        // first offset, such as "-500/1000", gives null.
        if (dash <= 0 || slash <= dash) {
            return null;
        }
        try {
            long first = Long.parseLong(value.substring(0, dash).trim());
            long last = Long.parseLong(value.substring(dash + 1, slash).trim());
            String totalText = value.substring(slash + 1).trim();
            long total = "*".equals(totalText) ? -1 : Long.parseLong(totalText);
            // Example: "bytes 100-199/1000" gives first 100, expectedSize 199 - 100 + 1 = 100, and
            // total 1000. A total of "*" is stored as -1.
            return new HeaderInfo(first, last - first + 1, total);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
