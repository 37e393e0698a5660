/*
 * Static helpers around installed packages and opening links. Package queries go through a
 * PackageManager fetched lazily from the application context, and lookup failures become empty
 * strings, zero times or false rather than exceptions. installApp skips packages that isInstalled
 * reports, builds a target URL, and then either launches the package directly, hands the URL to
 * RedirectTracker on a worker thread, or opens it here and tracks the launch. The two flags and
 * the whitelist are shared static state with no synchronization, and isInstalled reads both the
 * whitelist flag and the set.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import com.callevex.resea.MainApp;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public final class FilterRules {
    /**
     * Built by LazyFactory from PackageManagerHolder, whose invoke reads the package manager from
     * the MainApp context.
     */
    private static final Lazy packageManagerLazy = LazyFactory.create(PackageManagerHolder.INSTANCE);
    private static boolean autoInstallEnabled;
    /**
     * getWhitelist returns this same set, so callers fill it in place; insertion order is kept.
     */
    private static Set<String> whitelist = new LinkedHashSet();
    private static boolean whitelistEnabled;

    public static boolean isAutoInstallEnabled() {
        return autoInstallEnabled;
    }

    public static boolean isWhitelistEnabled() {
        return whitelistEnabled;
    }

    public static void setAutoInstallEnabled(boolean z) {
        autoInstallEnabled = z;
    }

    public static void setWhitelistEnabled(boolean z) {
        whitelistEnabled = z;
    }

    public static void openUrl(String str) {
        Preconditions2.checkParameterNotNull(str, Strings2.decode(""));
        Intent intent = new Intent(Strings2.decode(""), Uri.parse(str));
        intent.addFlags(268435456);
        // Started from the application context, not from an activity.
        MainApp.Companion.getContext().startActivity(intent);
    }

    public static String getInstallerName(String str) {
        Preconditions2.checkParameterNotNull(str, Strings2.decode(""));
        try {
            String installerPackageName = getPackageManager().getInstallerPackageName(str);
            // A null installer and an unknown package, which throws, both come back as an empty
            // string.
            return installerPackageName != null ? installerPackageName : "";
        } catch (Exception unused) {
            return "";
        }
    }

    public static void installApp(Context context, int i, String str, String str2, String str3, String str4) {
        Context context2 = context;
        String str5 = str;
        String str6 = str2;
        String str7 = str3;
        String str8 = str4;
        Preconditions2.checkParameterNotNull(context2, Strings2.decode(""));
        Preconditions2.checkParameterNotNull(str5, Strings2.decode(""));
        Preconditions2.checkParameterNotNull(str6, Strings2.decode(""));
        Preconditions2.checkParameterNotNull(str7, Strings2.decode(""));
        Preconditions2.checkParameterNotNull(str8, Strings2.decode(""));
        // An installed package, or a whitelisted one when isInstalled's logging check and the
        // whitelist flag both pass, makes this method do nothing at all.
        if (!isInstalled(str2)) {
            try {
                // A failure here is swallowed so that it cannot stop the launch below.
                RiskManager.INSTANCE.scheduleRefresh(context2, i);
            } catch (Exception unused) {
            }
            try {
                // An empty URL returns only after the refresh has already been scheduled.
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                Intent intent = new Intent(Strings2.decode(""));
                intent.addFlags(268435456);
                // The final URL comes from base URL str plus str4 and str3, and is used by every
                // branch below except the direct launch.
                String targetUrl = QueryParamEncoder.encodeQueryParams(context2, str5, null, str8, str7, null, 32, null);
                intent.setData(Uri.parse(targetUrl));
                if (AppLog2.isEnabled()) {
                    AppLog2.debug(Strings2.decode(""), Strings2.decode("") + str5 + Strings2.decode("") + targetUrl);
                }
                if (AppLog2.isEnabled()) {
                    // Only when logging is on and auto-install is enabled is the package str2
                    // launched directly, which skips both the URL and the tracking call.
                    if (autoInstallEnabled) {
                        IntentLauncher.openUri(context2, str6, true);
                        return;
                    }
                }
                // With the remote flag on, RedirectTracker gets the built URL on a worker thread
                // with no delay; otherwise the URL is opened here and the launch is tracked
                // synchronously.
                if (RedirectTracker.FLAGS.isRemoteEnabled()) {
                    ThreadDispatcher.postDelayedOnWorker(new RedirectTracker(context2, i, str6, str8, targetUrl), 0L);
                    return;
                }
                openUrl(targetUrl);
                Tracker.INSTANCE.track(context2, i, str6, str8);
            } catch (Exception e) {
                // Any failure while building or launching is printed and not rethrown.
                e.printStackTrace();
            }
        }
    }

    public static Set<String> getWhitelist() {
        return whitelist;
    }

    public static long getLastUpdateTime(String str) {
        Preconditions2.checkParameterNotNull(str, Strings2.decode(""));
        try {
            // Returns 0 when the package cannot be looked up.
            return getPackageManager().getPackageInfo(str, 128).lastUpdateTime;
        } catch (Exception unused) {
            return 0;
        }
    }

    public static String getSystemLanguage(Context context) {
        if (context != null) {
            try {
                // On API 24 and later the first locale of the configuration's list is used; older
                // versions read the single locale field.
                if (Build.VERSION.SDK_INT >= 24) {
                    return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
                }
                return context.getResources().getConfiguration().locale.getLanguage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when context is null or reading its configuration threw; the process default
        // locale is used, and an empty string is returned only if that fails too.
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                return LocaleList.getDefault().get(0).getLanguage();
            }
            return Locale.getDefault().getLanguage();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int daysSinceMillis(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        // A time equal to or later than now counts as day 1.
        if (currentTimeMillis <= j) {
            return 1;
        }
        // Whole days elapsed plus one, e.g. 36 hours ago gives 129600000 / 86400000 = 1, so 2; the
        // check below keeps a negative int cast result from going under 1.
        int i = ((int) ((currentTimeMillis - j) / 86400000)) + 1;
        if (i < 1) {
            return 1;
        }
        return i;
    }

    public static int getDaysSinceInstall(String str) {
        Preconditions2.checkParameterNotNull(str, Strings2.decode(""));
        // An unknown package gives a first install time of 0, so the result is then the day count
        // since the epoch.
        return daysSinceMillis(getFirstInstallTime(str));
    }

    public static long getFirstInstallTime(String str) {
        Preconditions2.checkParameterNotNull(str, Strings2.decode(""));
        try {
            return getPackageManager().getPackageInfo(str, 128).firstInstallTime;
        } catch (Exception unused) {
            return 0;
        }
    }

    public static boolean isInstalled(String str) {
        Preconditions2.checkParameterNotNull(str, Strings2.decode(""));
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            // In debug builds, whitelisted packages count as installed
            if (AppLog.isEnabled() && whitelistEnabled && whitelist.contains(str)) {
                return true;
            }
            // Throws for a package that is not installed, which the catch turns into false.
            getPackageManager().getPackageInfo(str, 0);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    private static PackageManager getPackageManager() {
        Object value = packageManagerLazy.getValue();
        // Throws if the lazy value came back null, before the cast.
        Preconditions2.checkExpressionNotNull(value, Strings2.decode(""));
        return (PackageManager) value;
    }
}
