package sg.bigo.ads.core.landing;

import android.net.Uri;
import android.text.TextUtils;

/** Tells app-store urls, which open the store rather than a landing page. */
public final class LandingUtils {
    private LandingUtils() {
    }

    public static boolean isLandingUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return "market".equalsIgnoreCase(uri.getScheme()) || "play.google.com".equalsIgnoreCase(uri.getHost());
    }
}
