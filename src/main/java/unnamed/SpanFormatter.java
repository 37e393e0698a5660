/*
 * Formats text like String.format but keeps spans, both those in the format and those in Spanned
 * arguments. It finds the next tag with tagPattern, works out which argument the tag refers to,
 * and replaces the tag in a SpannableStringBuilder with formatted text. It then scans on from the
 * end of what it inserted.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanFormatter {
    public static final Pattern tagPattern = Pattern.compile(StringDecoder2.decode(""));

    public static SpannedString formatWithLocale(Locale locale, CharSequence format, Object... args) {
        SpannableStringBuilder outputBuffer = new SpannableStringBuilder(format);
        int currentArgument = -1;
        int i = 0;
        while (i < outputBuffer.length()) {
            // A new matcher is made on each pass because replace changes the buffer that the old
            // one read.
            Matcher matcher = tagPattern.matcher(outputBuffer);
            if (!matcher.find(i)) {
                return new SpannedString(outputBuffer);
            }
            int start = matcher.start();
            int end = matcher.end();
            String argumentString = matcher.group(1);
            CharSequence argument = matcher.group(2);
            String type = matcher.group(3);
            CharSequence formatted;
            if (type.equals(StringDecoder2.decode(""))) {
                formatted = StringDecoder2.decode("");
            } else if (type.equals(StringDecoder2.decode(""))) {
                formatted = "\n";
            } else {
                int argumentIndex;
                if (argumentString.equals("")) {
                    // Tags without a position take arguments in order: the first gets index 0, the
                    // next gets 1.
                    currentArgument++;
                    argumentIndex = currentArgument;
                } else if (!argumentString.equals(StringDecoder2.decode(""))) {
                    // An explicit position does not move the running argument counter.
                    argumentIndex = Integer.parseInt(argumentString.substring(0, argumentString.length() - 1)) - 1;
                } else {
                    // This case reuses the last sequential index without advancing it.
                    argumentIndex = currentArgument;
                }
                Object arg = args[argumentIndex];
                // For this one type, Spanned arguments are inserted as they are and keep their
                // styling; all others go through String.format and lose their spans.
                if (type.equals(StringDecoder2.decode("")) && (arg instanceof Spanned)) {
                    formatted = (Spanned) arg;
                } else {
                    formatted = String.format(locale, StringDecoder2.decode("") + argument + type, arg);
                }
            }
            outputBuffer.replace(start, end, formatted);
            // Scanning resumes after the inserted text, so argument text that looks like a tag is
            // not formatted again.
            i = start + formatted.length();
        }
        return new SpannedString(outputBuffer);
    }

    public static SpannedString format(CharSequence format, Object... args) {
        return formatWithLocale(Locale.getDefault(), format, args);
    }
}
