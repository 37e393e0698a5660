package sg.bigo.ads.common.utils;

import sg.bigo.ads.common.lifecycle.AppContext;

/** State of the SDK's common module: whether it has a context, and the debug switch. */
public final class CommonInit {
    private static volatile boolean debugEnabled;

    private CommonInit() {
    }

    /** Returns whether the common module has been started with a context. */
    public static boolean init() {
        return AppContext.context != null;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }
}
