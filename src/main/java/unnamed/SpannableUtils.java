/*
 * Formats a format string, given directly or as a string resource, with SpannableStringBuilder
 * arguments through SpanFormatter, and returns the resulting SpannedString.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import androidx.annotation.StringRes;

import java.util.Arrays;

public final class SpannableUtils {
    public static final SpannedString format(
            Context context, String formatString, SpannableStringBuilder ... formatArgs) {
        Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(formatString, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(formatArgs, StringDecoder2.decode(""));
        // Passes a copy of the varargs array to SpanFormatter, so the caller's array itself is not
        // handed on.
        SpannedString spannedString = SpanFormatter.format(formatString, Arrays.copyOf(formatArgs, formatArgs.length));
        return spannedString;
    }

    public static final SpannedString formatRes(
            Context context, @StringRes int resId, SpannableStringBuilder ... formatArgs) {
        Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(formatArgs, StringDecoder2.decode(""));
        // Resolves the resource with the given context, then formats it exactly as format does.
        String formatString = context.getString(resId);
        SpannedString spannedString = SpanFormatter.format(formatString, Arrays.copyOf(formatArgs, formatArgs.length));
        return spannedString;
    }
}
