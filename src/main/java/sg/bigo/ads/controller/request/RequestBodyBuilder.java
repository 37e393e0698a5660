/*
 * Builds the JSON request body with ad count, cached ad count, ad type, timeout, extra params and
 * extra flags. Values taken from an AdResponse win when they are set, and the Option2 defaults
 * fill in the rest.
 */
package sg.bigo.ads.controller.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import sg.bigo.ads.api.AdResponse;
import sg.bigo.ads.common.Option2;

import unnamed.StringDecoder2;

public final class RequestBodyBuilder {

    @Nullable
    public static String toJson(@Nullable AdResponse response, @NonNull Option2 options) {
        // A value from the response is kept only when it is positive. Zero, a negative value or a
        // null response takes the option's value instead. For example, response adCount 0 with an
        // option count of 3 sends 3.
        int adCount = 0;
        int cachedAdCount = 0;
        long timeout = 0;
        if (response != null) {
            adCount = response.adCount;
            cachedAdCount = response.cachedAdCount;
            timeout = response.timeout;
        }
        if (adCount <= 0) {
            adCount = options.getAdCount();
        }
        if (cachedAdCount <= 0) {
            cachedAdCount = options.getCachedAdCount();
        }
        if (timeout <= 0) {
            timeout = options.getTimeout();
        }

        // putOpt skips null values, so absent extras simply drop out of the body. Any exception
        // leaves json null, so callers must handle a null return.
        String json = null;
        try {
            JSONObject params = new JSONObject();
            params.putOpt(StringDecoder2.decode(""), adCount);
            params.putOpt(StringDecoder2.decode(""), cachedAdCount);
            params.putOpt(StringDecoder2.decode(""), options.getAdType());
            params.putOpt(StringDecoder2.decode(""), timeout);
            params.putOpt(StringDecoder2.decode(""), options.getExtraParams());
            params.putOpt(StringDecoder2.decode(""), options.getExtraFlags());
            json = params.toString();
        } catch (Exception e) {
            // ignored.
        }
        return json;
    }
}
