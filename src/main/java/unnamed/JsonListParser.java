/*
 * Parses JSON array strings into lists of ItemInfo or CashAmount, reading each element as an
 * object through opt lookups, so absent fields take defaults. Both parsers return null rather than
 * an empty list for null, empty or zero-element input, and also on any exception. On an exception,
 * the error report is posted through DebugRunner. INSTANCE holds no state besides the shared log
 * tag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonListParser {
    private static final String TAG;
    public static final JsonListParser INSTANCE = new JsonListParser();

    private JsonListParser() {
    }

    static {
        TAG = StringDecoder2.decode("");
    }

    public final List<ItemInfo> parseItemList(String str) {
        // Empty input is rejected before building the JSONArray, which would otherwise throw and
        // trigger an error report.
        if (str == null || str.length() == 0) {
            return null;
        }
        try {
            JSONArray items = new JSONArray(str);
            int length = items.length();
            // An empty array also returns null, so callers cannot tell it apart from missing
            // input.
            if (length == 0) {
                return null;
            }
            List<ItemInfo> result = new ArrayList<ItemInfo>();
            for (int index = 0; index < length; ++index) {
                double d;
                // getJSONObject throws for a non-object element, and the catch then abandons the
                // whole list.
                JSONObject jsonObject = items.getJSONObject(index);
                int firstInt = jsonObject.optInt(StringDecoder2.decode(""));
                int secondInt = jsonObject.optInt(StringDecoder2.decode(""));
                int thirdInt = jsonObject.optInt(StringDecoder2.decode(""));
                int fourthInt = jsonObject.optInt(StringDecoder2.decode(""));
                int fifthInt = jsonObject.optInt(StringDecoder2.decode(""));
                String text = jsonObject.optString(StringDecoder2.decode(""));
                Intrinsics.checkNotNullExpressionValue(text, StringDecoder2.decode(""));
                // The has check yields 0.0 for a missing field, where optDouble alone would give
                // NaN.
                if (jsonObject.has(StringDecoder2.decode(""))) {
                    d = jsonObject.optDouble(StringDecoder2.decode(""));
                } else {
                    d = 0.0d;
                }
                String store = jsonObject.optString(StringDecoder2.decode(""));
                Intrinsics.checkNotNullExpressionValue(store, StringDecoder2.decode(""));
                // Unlike the earlier ints, which default to 0, this field defaults to 1 when
                // absent.
                int sixthInt = jsonObject.optInt(StringDecoder2.decode(""), 1);
                int seventhInt = jsonObject.optInt(StringDecoder2.decode(""), 0);
                ItemInfo item = new ItemInfo(firstInt, secondInt, thirdInt, fourthInt, fifthInt, text, d, store, sixthInt, seventhInt);
                result.add(item);
            }
            return result;
        } catch (Exception e) {
            // The report is posted rather than run inline. The lambda captures the exception, so
            // the method returns null at once.
            DebugRunner.INSTANCE.post(() -> {
                JsonListParser.reportItemError(e);
            });
            return null;
        }
    }

    /**
     * Logs under TAG and prints the captured exception's stack trace.
     */
    private static final void reportItemError(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, StringDecoder2.decode(""));
        AppLog2.debug(TAG, StringDecoder2.decode(""));
        exc.printStackTrace();
    }

    /**
     * Follows the same rules as parseItemList: null for empty input, an empty array or any
     * failure.
     */
    public final List<CashAmount> parseEntryList(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        try {
            JSONArray entries = new JSONArray(str);
            int length = entries.length();
            if (length == 0) {
                return null;
            }
            List<CashAmount> result = new ArrayList<CashAmount>();
            for (int index = 0; index < length; ++index) {
                JSONObject jsonObject = entries.getJSONObject(index);
                int intValue = jsonObject.optInt(StringDecoder2.decode(""));
                // This double is not guarded by has, so a missing field yields NaN here.
                double doubleValue = jsonObject.optDouble(StringDecoder2.decode(""));
                String amount = jsonObject.optString(StringDecoder2.decode(""));
                Intrinsics.checkNotNullExpressionValue(amount, StringDecoder2.decode(""));
                String unit = jsonObject.optString(StringDecoder2.decode(""));
                Intrinsics.checkNotNullExpressionValue(unit, StringDecoder2.decode(""));
                result.add(new CashAmount(intValue, doubleValue, amount, unit));
            }
            return result;
        } catch (Exception e) {
            DebugRunner.INSTANCE.post(() -> {
                JsonListParser.reportEntryError(e);
            });
            return null;
        }
    }

    private static final void reportEntryError(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, StringDecoder2.decode(""));
        AppLog2.debug(TAG, StringDecoder2.decode(""));
        exc.printStackTrace();
    }
}
