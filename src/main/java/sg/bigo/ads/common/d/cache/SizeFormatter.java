/*
 * Formats a byte count with a fixed DecimalFormat pattern, dividing by 1,048,576 at or above that
 * value or by 1024 at or above 1024, and appends the unit text chosen for that range.
 */
package sg.bigo.ads.common.d.cache;

import java.text.DecimalFormat;

import unnamed.StringDecoder2;

final class SizeFormatter {
    protected static String formatSize(float size) {
        String str = StringDecoder2.decrypt("");
        if (size >= 1048576.0f) {
            // For example, 3,145,728 bytes becomes 3.0 before formatting.
            size = size / 1024.0f / 1024.0f;
            str = StringDecoder2.decrypt("");
        } else if (size >= 1024.0f) {
            size /= 1024.0f;
            str = StringDecoder2.decrypt("");
        }
        return new DecimalFormat(StringDecoder2.decrypt("")).format((double) size) + str;
    }
}
