/*
 * Reads the active network state through ConnectivityManager and builds an escaped user-agent
 * string. The user agent is stored in AppPrefs and reused for up to a week. Lookup failures inside
 * the try blocks are caught and mapped to defaults.
 */
package sg.bigo.ads.common.device;

import static unnamed.StringDecoder2.decode;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.webkit.WebSettings;

import java.util.concurrent.TimeUnit;

import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.prefs.AppPrefs;

public final class NetworkUtils
{
    /**
     * Maps the active network to a code: 3 for Wi-Fi (type 1), and for mobile (type 0) a code from
     * the TelephonyManager subtype, where 1 is 2G-class, 2 is 3G-class, 4 is LTE (13) and 5 is NR
     * (20); anything else gives 0.
     */
    public static int getNetworkType(final Context context) {
        if (context == null) {
            return 0;
        }
        NetworkInfo activeNetworkInfo;
        try {
            activeNetworkInfo = ((ConnectivityManager) context.getApplicationContext().getSystemService(decode(""))).getActiveNetworkInfo();
        }
        catch (Throwable t) {
            AdLogger.log(0, decode(""), decode("") + t.getMessage());
            return 0;
        }
        if (activeNetworkInfo == null) {
            return 0;
        }
        final int type = activeNetworkInfo.getType();
        if (type == 1) {
            return 3;
        }
        // Network types other than Wi-Fi and mobile, such as Ethernet, fall through to 0.
        if (type != 0) {
            return 0;
        }
        switch (activeNetworkInfo.getSubtype()) {
            default: {
                return 0;
            }
            case 13: {
                return 4;
            }
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
            case 16: {
                return 1;
            }
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
            case 17:
            case 18: {
                return 2;
            }
            case 20: {
                return 5;
            }
        }
    }

    /**
     * Leans toward reporting a connection: a null context or a failed lookup returns true, and
     * only a null or disconnected active network returns false.
     */
    public static boolean isNetworkConnected(final Context context) {
        if (context == null) {
            return true;
        }
        try {
            final NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getApplicationContext().getSystemService(decode(""))).getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
        catch (Exception ex) {
            return true;
        }
    }

    public static String getUserAgent(final Context context) {
        final String sessionToken = AppPrefs.getSessionToken();
        final long currentTimeMillis = System.currentTimeMillis();
        final long elapsed = currentTimeMillis - AppPrefs.getInstallTime();
        // reuse the cached value for up to seven days
        if (!TextUtils.isEmpty(sessionToken) && elapsed > 0L && elapsed < TimeUnit.DAYS.toMillis(7L)) {
            return sessionToken;
        }
        String userAgent;
        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        }
        catch (Exception ex) {
            // WebSettings can throw when no WebView provider is usable, so a system property is
            // used instead.
            userAgent = System.getProperty(decode(""));
        }
        // characters outside printable ASCII are escaped
        final StringBuilder sb = new StringBuilder();
        for (int length = userAgent.length(), i = 0; i < length; ++i) {
            final char ch = userAgent.charAt(i);
            // Keeps 0x20 through 0x7E as they are; a tab (9) or an accented letter is replaced by
            // its code, formatted with the escape pattern.
            if (ch > '\u001f' && ch < '\u007f') {
                sb.append(ch);
            }
            else {
                sb.append(String.format(decode(""), (int) ch));
            }
        }
        final String escaped = sb.toString();
        AppPrefs.setStringValue(escaped);
        AppPrefs.setSessionTime(currentTimeMillis);
        return escaped;
    }

}
