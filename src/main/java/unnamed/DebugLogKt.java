/*
 * Logging helpers that write to the Android log only when the test-mode flag is set. Each level
 * builds its message (debug and error through a StringBuilder callback, info through a supplier),
 * splits it with splitMessage and logs each piece under a tag built by makeTag. The message is
 * built inside the enabled check, so callers pay no formatting cost when logging is off.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class DebugLogKt {
    private static String logTag = StringDecoder2.decode("");
    /**
     * Read once when the class initializes, so later changes to test mode are not seen here.
     */
    private static boolean enabled = ContextProvider2.instance.isTestMode();

    public static final void debug(String tag, Transform<? super StringBuilder, Sentinel> transform) {
        Intrinsics.checkNotNullParameter(tag, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(transform, StringDecoder2.decode(""));
        if (DebugLogKt.isEnabled()) {
            StringBuilder stringBuilder = new StringBuilder();
            // The callback appends into the builder; anything it returns is discarded.
            transform.invoke(stringBuilder);
            String message = stringBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(message, StringDecoder2.decode(""));
            Iterable<String> iterable = DebugLogKt.splitMessage(message);
            for (String line : iterable) {
                Log.d((String)DebugLogKt.makeTag(tag), (String)line);
            }
        }
    }

    public static final void info(String tag, ResultSupplier<String> resultSupplier) {
        Intrinsics.checkNotNullParameter(tag, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(resultSupplier, StringDecoder2.decode(""));
        if (DebugLogKt.isEnabled()) {
            Iterable<String> iterable = DebugLogKt.splitMessage(resultSupplier.invoke());
            for (String line : iterable) {
                Log.i((String)DebugLogKt.makeTag(tag), (String)line);
            }
        }
    }

    public static final void error(String tag, Transform<? super StringBuilder, Sentinel> transform) {
        Intrinsics.checkNotNullParameter(tag, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(transform, StringDecoder2.decode(""));
        if (DebugLogKt.isEnabled()) {
            StringBuilder stringBuilder = new StringBuilder();
            transform.invoke(stringBuilder);
            String message = stringBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(message, StringDecoder2.decode(""));
            Iterable<String> iterable = DebugLogKt.splitMessage(message);
            for (String line : iterable) {
                Log.e((String)DebugLogKt.makeTag(tag), (String)line);
            }
        }
    }

    public static final boolean isEnabled() {
        return enabled;
    }

    // Splits long messages into numbered chunks of at most 3000 characters
    private static final List<String> splitMessage(String message) {
        int length = message.length();
        // Only messages longer than 3000 characters are chunked; a message of exactly 3000 takes
        // the other path.
        if (length > 3000) {
            ArrayList<String> arrayList = new ArrayList<>();
            // Ceiling division: length 7001 gives 7000 / 3000 + 1 = 3 chunks, covering 0 to 3000,
            // 3000 to 6000 and 6000 to 7001.
            int chunkCount = (length - 1) / 3000 + 1;
            for (int index = 0; index < chunkCount; index++) {
                int end = (index + 1) * 3000;
                // Clamps the last chunk so substring does not run past the end.
                if (end > length) {
                    end = length;
                }
                String separator = StringDecoder2.decode("");
                String chunk = message.substring(index * 3000, end);
                Intrinsics.checkNotNullExpressionValue(chunk, StringDecoder2.decode(""));
                // Each chunk starts with "[", its zero-based index and the separator, so the
                // pieces can be put back in order in the log.
                arrayList.add("[" + index + separator + chunk);
            }
            return arrayList;
        }
        // Shorter messages are not chunked and go to CollectionUtils2.toLines instead.
        return CollectionUtils2.toLines(message);
    }

    private static final String makeTag(String tag) {
        // Removes every occurrence of logTag followed by '-' or '_' so the prefix is not doubled:
        // with logTag P, the tag "P-Net" becomes "Net" and the result is "P-Net".
        String stripped = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(tag, (new StringBuilder()).append(logTag).append('-').toString(), "", false), (new StringBuilder()).append(logTag).append('_').toString(), "", false);
        int hasSuffix = stripped.length() > 0 ? 1 : 0;
        CharSequence charSequence = stripped;
        // An empty remainder yields logTag alone, with no trailing hyphen.
        if (hasSuffix != 0) {
            charSequence = (new StringBuilder()).append("-").append(stripped).toString();
        }
        return (new StringBuilder()).append(logTag).append((String)charSequence).toString();
    }
}
