package unnamed;

import android.os.Build;

/** The Android version the app runs on. */
public final class SdkInfo {
    private SdkInfo() {
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /** The platform's API level. */
    public static int getId() {
        return Build.VERSION.SDK_INT;
    }

    /** 0 on a released platform, else the preview's number. */
    public static int getState() {
        return Build.VERSION.PREVIEW_SDK_INT;
    }
}
