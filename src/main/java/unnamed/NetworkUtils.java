/*
 * Answers questions about the active network through ConnectivityManager: whether it is connected
 * or available, its kind as one of the four TYPE_ constants or as a lowercase name, plus the
 * WebView default user agent. Every query starts from activeNetwork, so a null context, a missing
 * service or a thrown exception all read as no network. Listeners are handed on to the
 * NetworkStateMonitor singleton.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebSettings;

/** Connection state of the device and the listeners told of its changes. */
public final class NetworkUtils {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;
    public static final int TYPE_OTHER = 3;

    private NetworkUtils() {
    }

    /**
     * Returns null rather than throwing, so each caller can treat a failed lookup the same as no
     * active network.
     */
    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkConnected(context);
    }

    /**
     * Stricter than isNetworkConnected: the network must also report itself available.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isAvailable() && info.isConnected();
    }

    /** TYPE_NONE, TYPE_WIFI, TYPE_MOBILE or TYPE_OTHER. */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Checked before the switch, so a network that exists but is still connecting counts as
        // TYPE_NONE, not its real kind.
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return TYPE_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return TYPE_MOBILE;
            default:
                return TYPE_OTHER;
        }
    }

    public static String getNetworkTypeName(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Lowercased with the default locale, for example "WIFI" becomes "wifi"; a null name gives
        // "" rather than "none".
        String name = info.getTypeName();
        return name == null ? "" : name.toLowerCase();
    }

    public static String getUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Throwable e) {
            // Used when the WebView lookup throws; falls back to the JVM's http.agent property, or
            // "" if that is unset.
            String agent = System.getProperty("http.agent");
            return agent == null ? "" : agent;
        }
    }

    public static void registerListener(LogListener listener) {
        NetworkStateMonitor.getInstance().addListener(listener);
    }
}
