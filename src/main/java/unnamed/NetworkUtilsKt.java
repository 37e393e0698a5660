package unnamed;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

/** Network checks: connection, Wi-Fi, and whether a VPN interface is up. */
public final class NetworkUtilsKt {

    private NetworkUtilsKt() {
    }

    public static final boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static final boolean isWifiConnected(Context context) {
        return NetworkUtils.getNetworkType(context) == NetworkUtils.TYPE_WIFI;
    }

    /** True when a tunnel interface (tun, ppp, pptp, ipsec) is up. */
    public static final boolean isVpnActive() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp()) {
                    continue;
                }
                String name = ni.getName();
                if (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp") || name.startsWith("ipsec")) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
