package sg.bigo.ads.api.core;

import android.text.TextUtils;

import sg.bigo.ads.common.utils.CommonInit;

/** Report features that are on only while debugging the app. */
public final class AdFeatures {
    private AdFeatures() {
    }

    public static boolean isEnabled(String packageName) {
        return !TextUtils.isEmpty(packageName) && CommonInit.isDebugEnabled();
    }
}
