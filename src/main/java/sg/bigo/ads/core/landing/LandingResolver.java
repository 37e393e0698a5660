package sg.bigo.ads.core.landing;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import sg.bigo.ads.api.core.AdResult;

/** Opens what a click on an ad leads to: an app by deeplink, an installed app, or the browser. */
public final class LandingResolver {
    private LandingResolver() {
    }

    public static Intent buildIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private static boolean start(Context context, Intent intent) {
        try {
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return false;
            }
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }

    /** Opens the deeplink, in the given app when one is named; records the url on success. */
    public static boolean tryOpenUrl(Uri uri, Context context, AdResult result, String packageName) {
        if (uri == null || isWebLink(uri.toString())) {
            return false;
        }
        Intent intent = buildIntent(uri);
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        boolean opened = start(context, intent);
        if (opened && result != null) {
            result.clickUrl = uri.toString();
        }
        return opened;
    }

    /** Starts the installed app of the ad. */
    public static boolean tryOpenPage(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return start(context, intent);
    }

    public static boolean isWebLink(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /** Opens the url in the browser. */
    public static boolean openWebLink(Uri uri, Context context, AdResult result) {
        boolean opened = start(context, buildIntent(uri));
        if (opened && result != null) {
            result.clickUrl = uri.toString();
        }
        return opened;
    }
}
