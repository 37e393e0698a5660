package unnamed;

import android.content.Context;
import android.net.Uri;

// Fills the macros of an offer's tracking URL (OfferMonitorRequest) with the request's values:
// the app's package, the app token, the reason, the origin URL and an extra value.
public final class QueryParamEncoder {
    private QueryParamEncoder() {
    }

    private static String fill(String template, String macro, String value) {
        if (macro == null || macro.length() == 0 || value == null) {
            return template;
        }
        return template.replace(macro, Uri.encode(value));
    }

    public static String encodeQueryParams(Context context, String template, String token, String reason, String url,
            String extra) {
        String result = template;
        result = fill(result, StringDecoder2.decode(""), context.getPackageName());
        result = fill(result, StringDecoder2.decode(""), token);
        result = fill(result, StringDecoder2.decode(""), reason);
        result = fill(result, StringDecoder2.decode(""), url);
        result = fill(result, StringDecoder2.decode(""), extra);
        return result;
    }

    // Default-argument bridge: each set bit of the mask (bit 1 = token ... bit 5 = extra) leaves that value out.
    public static String encodeQueryParams(Context context, String template, String token, String reason, String url,
            String extra, int mask, Object marker) {
        return encodeQueryParams(context, template, (mask & 4) != 0 ? null : token, (mask & 8) != 0 ? null : reason,
                (mask & 0x10) != 0 ? null : url, (mask & 0x20) != 0 ? null : extra);
    }
}
