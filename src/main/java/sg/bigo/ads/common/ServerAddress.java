package sg.bigo.ads.common;

import android.text.TextUtils;

/**
 * The host of the ad server, a setting: the system property {@code bigo.ads.server}
 * (e.g. {@code http://127.0.0.1:8080}), or the value given by {@link #set(String)}. It is given to
 * the addresses the SDK's ads name without a host, and is where the device facts say reports go.
 */
public final class ServerAddress {
    public static final String PROPERTY = "bigo.ads.server";
    private static volatile String address;

    private ServerAddress() {
    }

    public static void set(String value) {
        address = value;
    }

    /** The base address without a trailing slash, or "" when none is set. */
    public static String get() {
        String value = address;
        if (TextUtils.isEmpty(value)) {
            value = System.getProperty(PROPERTY, "");
        }
        while (value.endsWith("/")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    /** The path on the server's host. */
    public static String url(String path) {
        return get() + (path.startsWith("/") ? path : "/" + path);
    }
}
