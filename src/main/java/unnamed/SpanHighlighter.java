/*
 * Singleton helper that finds the first case-sensitive occurrence of a substring in a
 * SpannableString and sets a foreground color span over it. When the substring is absent, the text
 * is left unchanged.
 */
package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public final class SpanHighlighter {

    public static final SpanHighlighter INSTANCE = new SpanHighlighter();

    private SpanHighlighter() {
    }

    public final void colorSubstring(SpannableString spannableString, String substring, int color) {
        Intrinsics.checkNotNullParameter(spannableString, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(substring, StringDecoder2.decode(""));

        String rawText = spannableString.toString();
        Intrinsics.checkNotNullExpressionValue(rawText, StringDecoder2.decode(""));
        int startIndex = kotlin.text.StringsKt.indexOf(rawText, substring, 0, false);
        if (startIndex < 0) {
            return;
        }
        // The end index is exclusive; for example, "abc" found at 4 spans 4 to 7. The
        // exclusive-exclusive flag keeps text inserted at either edge of the span uncolored.
        int endIndex = startIndex + substring.length();
        spannableString.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

}
