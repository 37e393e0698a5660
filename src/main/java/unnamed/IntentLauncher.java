/*
 * Opens a uri string either in the package named by TARGET_PACKAGE or in whichever activity first
 * resolves a view intent for it. openUri checks that the package is installed, rewrites the uri by
 * its prefix into INTENT_SCHEME form, and launches it with buildViewIntent pinned to that package.
 * Two prefixes, a missing package when fallback is allowed, and a failed launch send the uri to
 * startResolvedActivity instead.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

public class IntentLauncher {
    public static final String APP_SCHEME = StringDecoder2.decode("");
    public static final String INTENT_SCHEME = StringDecoder2.decode("");
    public static final String TARGET_PACKAGE = StringDecoder2.decode("");
    public static final String WEB_SCHEME = StringDecoder2.decode("");

    public static boolean isAppInstalled(Context context) {
        return PackageUpdates.isPackageInstalled(context, TARGET_PACKAGE);
    }

    public static void launchUri(Context context, String uri) {
        context.startActivity(buildViewIntent(context, uri));
    }

    public static boolean openUri(Context context, String uri, boolean allowFallback) {
        if (context == null || TextUtils.isEmpty(uri)) {
            return false;
        }
        if (!isAppInstalled(context)) {
            // Without the package, the result is false unless allowFallback is true and the
            // resolver launch succeeds.
            return allowFallback && startResolvedActivity(context, uri);
        }
        try {
            if (!uri.startsWith(INTENT_SCHEME)) {
                if (uri.startsWith(APP_SCHEME)) {
                    // Keeps only the text after the first occurrence of the marker string; the
                    // INTENT_SCHEME prefix is added to that remainder below.
                    uri = uri.substring(uri.indexOf(StringDecoder2.decode("")) + StringDecoder2.decode("").length());
                } else if (uri.startsWith(WEB_SCHEME)) {
                    uri = uri.substring(uri.indexOf(StringDecoder2.decode("")) + StringDecoder2.decode("").length());
                } else if (uri.startsWith(StringDecoder2.decode(""))) {
                    return startResolvedActivity(context, uri);
                } else {
                    if (uri.startsWith(StringDecoder2.decode(""))) {
                        return startResolvedActivity(context, uri);
                    }
                }
                uri = INTENT_SCHEME + uri;
            }
            launchUri(context, uri);
            return true;
        } catch (Exception e) {
            startResolvedActivity(context, uri);
            return false;
        }
    }

    // Moves the uri onto the web scheme where needed and opens it in the first activity that resolves it.
    @SuppressLint({"ObsoleteSdkInt"})
    private static boolean startResolvedActivity(Context context, String uri) {
        if (context == null || TextUtils.isEmpty(uri)) {
            return false;
        }
        // These uris are used unchanged: those on APP_SCHEME or WEB_SCHEME, and those on the two
        // other recognised prefixes. Every other uri gets WEB_SCHEME in front; an INTENT_SCHEME
        // uri has that scheme replaced first.
        if (!uri.startsWith(APP_SCHEME) && !uri.startsWith(WEB_SCHEME)) {
            if (uri.startsWith(INTENT_SCHEME)
                    || !uri.startsWith(StringDecoder2.decode("")) && !uri.startsWith(StringDecoder2.decode(""))) {
                if (uri.startsWith(INTENT_SCHEME)) {
                    uri = uri.replace(INTENT_SCHEME, StringDecoder2.decode(""));
                }
                uri = WEB_SCHEME + uri;
            }
        }
        try {
            Uri parsed = Uri.parse(uri);
            Intent intent = new Intent(StringDecoder2.decode(""), parsed);
            List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);
            String className = null;
            // Pins the intent to the first resolved activity only when both its package and class
            // names are non-empty. Otherwise the intent stays implicit.
            if (activities != null && activities.size() > 0) {
                ActivityInfo activityInfo = (activities.get(0) == null ? null : activities.get(0).activityInfo);
                String packageName = activityInfo != null ? activityInfo.packageName : null;
                if (activityInfo != null) {
                    className = activityInfo.name;
                }
                if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(className)) {
                    intent.setClassName(packageName, className);
                }
            }
            if (context instanceof Activity) {
                intent.addFlags(1073741824);
            } else {
                intent.addFlags(268435456);
                intent.addFlags(32768);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @SuppressLint({"ObsoleteSdkInt"})
    public static Intent buildViewIntent(Context context, String uri) {
        Intent intent = new Intent(StringDecoder2.decode(""), Uri.parse(uri));
        intent.setPackage(TARGET_PACKAGE);
        // flag starts at 1073741824 and is swapped for 32768 for a non-Activity context. An
        // Activity therefore gets 524288 and 1073741824, and any other context gets 268435456 and
        // 32768.
        int flag = 1073741824;
        if (context instanceof Activity) {
            intent.addFlags(524288);
        } else {
            intent.addFlags(268435456);
            flag = 32768;
        }
        intent.addFlags(flag);
        return intent;
    }
}
