package sg.bigo.ads.core.landing;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

/**
 * Adds the ad's url parameters to a landing url: when a rule is given, only to urls that contain
 * it; when none, to every url.
 */
public final class LandingUrlBuilder {
    private LandingUrlBuilder() {
    }

    public static String build(String rule, Map<String, String> params, String url) {
        if (TextUtils.isEmpty(url) || params == null || params.isEmpty()) {
            return url;
        }
        if (!TextUtils.isEmpty(rule) && !url.contains(rule)) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey())) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }
}
