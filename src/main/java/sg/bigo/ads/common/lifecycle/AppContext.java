package sg.bigo.ads.common.lifecycle;

import android.content.Context;

/** The application context the SDK runs in, set once by the SDK's start. */
public final class AppContext {
    public static volatile Context context;

    private AppContext() {
    }

    public static void set(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }
}
