// Stand-in for the Adjust attribution SDK. Nothing leaves the machine: the started config and the
// tracked events are kept in memory; no attribution ever arrives, so no adid is known.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    private static AdjustConfig config;
    private static final List<AdjustEvent> tracked = new ArrayList<>();
    private static boolean resumed;

    private Adjust() {
    }

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        if (config != null && event != null) {
            tracked.add(event);
        }
    }

    public static synchronized String getAdid() {
        return null;
    }

    public static synchronized void onResume() {
        resumed = true;
    }

    public static synchronized void onPause() {
        resumed = false;
    }
}
