/*
 * Puts up to two tracking libraries behind one lazily created singleton. init checks for each
 * library by class name, initializes whichever is on the classpath and records the start time.
 * getDeviceId reads the identifier from the primary library if it was set up, otherwise from the
 * secondary one, and otherwise returns an empty string. init does its work only once per process
 * because the initialized flag is static.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

public class AnalyticsHelper {
    public static final String TAG = StringDecoder.decode(Strings2.decode(""));
    /**
     * Static, so init on a second instance would also return early.
     */
    private static boolean initialized = false;
    private static AnalyticsHelper instance;
    @SuppressLint("StaticFieldLeak")
    private static AdjustTracker primarySdk;
    @SuppressLint("StaticFieldLeak")
    private static LegacyTracker secondarySdk;
    private Context context;
    private long initTime;

    private AnalyticsHelper() {
    }

    private static int checkState() {
        return 1;
    }

    public static AnalyticsHelper getInstance() {
        checkState();
        if (instance == null) {
            instance = new AnalyticsHelper();
        }
        return instance;
    }

    /**
     * Catches Throwable, so a missing class or a linkage error while loading it reports false
     * instead of crashing.
     */
    public static boolean isLegacySdkPresent() {
        checkState();
        try {
            Class.forName(StringDecoder.decode(Strings2.decode("")));
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isModernSdkPresent() {
        checkState();
        try {
            Class.forName(StringDecoder.decode(Strings2.decode("")));
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Returns an empty string before init or when neither library was found. When both are
     * present, the primary library is used.
     */
    public static String getDeviceId() {
        checkState();

        String advertisingId = "";
        AdjustTracker primary = primarySdk;
        if (primary != null) {
            advertisingId = primary.getAdid();
        } else {
            LegacyTracker secondary = secondarySdk;
            if (secondary != null) {
                advertisingId = secondary.getAdid();
            }
        }
        return advertisingId;
    }

    public void init(Context c) {
        checkState();
        if (initialized) {
            return;
        }
        this.initTime = System.currentTimeMillis();
        this.context = c;
        if (isLegacySdkPresent()) {
            secondarySdk = LegacyTracker.getInstance();
            secondarySdk.init(c);
        }
        if (isModernSdkPresent()) {
            primarySdk = AdjustTracker.getInstance();
            primarySdk.init(c);
        }
        initialized = true;
    }

    /**
     * Zero until init has run on this instance.
     */
    public long getInitTime() {
        checkState();
        return this.initTime;
    }
}
