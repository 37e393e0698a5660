/*
 * Maps a string key to a bucket number that stays the same for that key while the formatted
 * current date is unchanged. The key is joined with the date, hashed and reduced into a range.
 * Three public helpers shift that bucket into different ranges and turn it into a string.
 */
package sg.bigo.ads.ad.nativevideo;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Locale;

import unnamed.StringDecoder2;

/**
 * 按 key 与当天的日期值计算 hash 分桶，同一 key 同一天结果稳定。
 */
public final class DailyHashUtil {

    private static int dailyBucket(@NonNull String wastedKey, int range) {
        // A range of zero or less gives 0 instead of a division by zero in the modulo.
        if (range <= 0) {
            return 0;
        }
        String datePart =
                new SimpleDateFormat(StringDecoder2.decode(""), Locale.getDefault())
                        .format(System.currentTimeMillis());
        // For a range of 100 the result lies between 0 and 99.
        return (Math.abs((wastedKey + datePart).hashCode()) % range);
    }

    public static String dailyBucketOffset(@NonNull String s) {
        // The integers are added before the string is joined: bucket 0 to 99 plus 1 gives 1 to
        // 100, then the suffix is appended.
        return dailyBucket(s, 100) + 1 + StringDecoder2.decode("");
    }

    public static String dailyBucketLarge(@NonNull String s) {
        // Bucket 0 to 900 plus 100 gives 100 to 1000.
        return dailyBucket(s, 901) + 100 + StringDecoder2.decode("");
    }

    public static String dailyBucketSmall(@NonNull String s) {
        // Bucket 0 to 6 plus 3 gives 3 to 9, appended after a prefix.
        return new StringBuilder(StringDecoder2.decode(""))
                .append(dailyBucket(s, 7) + 3)
                .toString();
    }
}
