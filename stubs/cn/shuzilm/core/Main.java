// Stand-in for the cn.shuzilm device-id SDK (a native library that can't load here). It keeps the
// key and settings it is given; a query answers its listener at once with no id (null), as the SDK
// does when it can't reach its service.
package cn.shuzilm.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Main {
    private static String appKey;
    private static final Map<String, String> config = new HashMap<>();

    private Main() {
    }

    public static synchronized void init(Context context, String key) {
        appKey = key;
    }

    public static synchronized void setConfig(String key, String value) {
        config.put(key, value);
    }

    public static void getQueryID(Context context, String channel, String message, int retry, Listener listener) {
        if (listener != null) {
            listener.handler(null);
        }
    }
}
