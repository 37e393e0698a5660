/*
 * Gathers the device and app facts that the request, report and session code read, as default
 * methods over Option and AppInfo. Most of them rename an Option value. The rest ask Build,
 * Locale, the runtime or Android system services through the shared application context. Readers
 * that need the context fall back to "", 0, -1 or empty metrics when it is missing or a lookup
 * throws. The ids of a single load stay null here. A static atomic counter numbers every ad
 * request in the process.
 */
package sg.bigo.ads.common;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.Locale;

import org.json.JSONObject;

import sg.bigo.ads.api.model.AppInfo;
import sg.bigo.ads.common.lifecycle.AppContext;
import sg.bigo.ads.common.utils.SystemStats;

/**
 * The request-side view of the device and app facts of {@link Option}: the names the request,
 * report and session code reads. Each is worked out from Option or from the device.
 */
public interface Option2 extends Option, AppInfo {

    static Context context() {
        // The shared application context; it may be null, and every reader below either checks for
        // that or catches the failure.
        return AppContext.context;
    }

    default String getAppId() {
        return getAppKey();
    }

    default String getPackageName() {
        Context c = context();
        return c == null ? "" : c.getPackageName();
    }

    default String getVersionName() {
        return getAppVersion();
    }

    default String getAppVersionName() {
        return getAppVersion();
    }

    /**
     * Asks the package manager about this app's own package; gives 0 when there is no context or
     * the lookup throws.
     */
    default int getVersionCode() {
        Context c = context();
        if (c == null) {
            return 0;
        }
        try {
            PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    default int getAppVersionCode() {
        return getVersionCode();
    }

    default long getAppInstallTime() {
        return getFirstInstallTime();
    }

    default String getVersion() {
        return getSdkVersion();
    }

    default String getSdkVersionName() {
        return getSdkVersion();
    }

    default int getSdkVersionCode() {
        // Turns the version string into a number in 0..65535 by keeping the low 16 bits of its
        // hashCode; a null version gives 0.
        return getSdkVersion() == null ? 0 : getSdkVersion().hashCode() & 0xffff;
    }

    default String getEnvironment() {
        return getSdkFlavor();
    }

    default String getOsType() {
        return getOsName();
    }

    default int getApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    default String getModel() {
        return Build.MODEL;
    }

    default String getDeviceModel() {
        return Build.MODEL;
    }

    default String getVendor() {
        return Build.MANUFACTURER;
    }

    default String getDeviceVendor() {
        return Build.MANUFACTURER;
    }

    default String getCpuAbi() {
        // The first supported ABI is the device's preferred one; an empty list gives "".
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    default String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    default String getTimezone() {
        return getTimeZone();
    }

    default String getAdvertisingId() {
        return getAdId();
    }

    default int getLimitAdTracking() {
        // Inverts the ad id switch: 1 means limited (ad id off), 0 means tracking is allowed.
        return isAdIdEnabled() ? 0 : 1;
    }

    default boolean isLimitAdTracking() {
        return !isAdIdEnabled();
    }

    default String getAbFlags() {
        return getExperimentTag();
    }

    default String getAbTestFlags() {
        return getExperimentTag();
    }

    default int getOrientation() {
        return getScreenOrientation();
    }

    default DisplayMetrics displayMetrics() {
        Context c = context();
        // Without a context, an empty DisplayMetrics is returned, so width, height, density and
        // dpi all read as zero.
        return c == null ? new DisplayMetrics() : c.getResources().getDisplayMetrics();
    }

    default int getScreenWidth() {
        return displayMetrics().widthPixels;
    }

    default int getScreenHeight() {
        return displayMetrics().heightPixels;
    }

    default float getScreenDensity() {
        return displayMetrics().density;
    }

    default String getResolution() {
        // Joined as width "x" height in pixels, for example "1080x2400", or "0x0" when there is no
        // context.
        return getScreenWidth() + "x" + getScreenHeight();
    }

    default int getDpi() {
        return displayMetrics().densityDpi;
    }

    default String getCarrier() {
        return getCarrierName();
    }

    default String getCarrierName() {
        // A null context throws inside the try and is caught, so the result is "" rather than a
        // crash.
        Context c = context();
        try {
            TelephonyManager tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? "" : tm.getNetworkOperatorName();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The network operator code, or "" when it is missing or the lookup fails; getMcc and getMnc
     * split it.
     */
    default String operator() {
        Context c = context();
        try {
            TelephonyManager tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
            String op = tm == null ? null : tm.getNetworkOperator();
            return op == null ? "" : op;
        } catch (Exception e) {
            return "";
        }
    }

    default String getMcc() {
        String op = operator();
        // The first three digits are the country code, so "310260" gives mcc "310"; anything
        // shorter than three gives "".
        return op.length() >= 3 ? op.substring(0, 3) : "";
    }

    default String getMnc() {
        String op = operator();
        // Everything after the first three digits, so "310260" gives "260"; exactly three digits
        // or fewer gives "".
        return op.length() > 3 ? op.substring(3) : "";
    }

    default boolean hasLocation() {
        // A reading of exactly 0,0 counts as no location.
        return getLatitude() != 0 || getLongitude() != 0;
    }

    default long getTimestamp() {
        return System.currentTimeMillis();
    }

    default long getBootTime() {
        // Wall-clock now minus the time since boot gives the wall-clock moment the device booted.
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    default long getTotalMemory() {
        // This is the heap limit of this process (Runtime.maxMemory), not the device's RAM.
        return Runtime.getRuntime().maxMemory();
    }

    default long getFreeStorage() {
        return getDataFreeBytes();
    }

    default Intent batteryIntent() {
        Context c = context();
        try {
            // Registering a null receiver only returns the last sticky battery broadcast and
            // registers nothing.
            return c == null ? null : c.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } catch (Exception e) {
            return null;
        }
    }

    default int getBatteryLevel() {
        Intent intent = batteryIntent();
        if (intent == null) {
            return -1;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // The level is scaled to a percentage, for example level 37 of scale 50 gives 74; a
        // missing or negative level, or a scale of zero or less, gives -1.
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }

    default boolean isCharging() {
        Intent intent = batteryIntent();
        int status = intent == null ? -1 : intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery also counts as charging; no battery broadcast gives status -1, which is
        // neither.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    default int getBrightness() {
        Context c = context();
        try {
            // A missing setting or a null context throws and yields -1.
            return Settings.System.getInt(c.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            return -1;
        }
    }

    default int getVolume() {
        Context c = context();
        try {
            AudioManager am = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
            // The volume is for the music stream, in that stream's own steps rather than a
            // percentage; -1 when it is unavailable.
            return am == null ? -1 : am.getStreamVolume(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            return -1;
        }
    }

    default boolean isRooted() {
        // Reports true as soon as a file named su exists in any of the three system directories.
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    default String getId() {
        return getDeviceId();
    }

    default String getChannelId() {
        return getChannel();
    }

    /**
     * The user id and getId are both the device id.
     */
    default String getUserId() {
        return getDeviceId();
    }

    default int getConsentState() {
        return isConsentEnabled() ? 1 : 0;
    }

    default int getAppState() {
        return sg.bigo.ads.common.lifecycle.ActivityTracker.isForeground() ? 1 : 0;
    }

    /** Session, placement, trace and request ids of one load; the device itself has none. */
    default String getSessionId() {
        return null;
    }

    default String getPlacementId() {
        return null;
    }

    default String getTraceId() {
        return null;
    }

    default String getRequestId() {
        return null;
    }

    default JSONObject getCustomParams() {
        return null;
    }

    default String getReportInfo() {
        return getConfigVersion();
    }

    default String getRequestKey() {
        return getAppKey();
    }

    default String getConfigKey() {
        return getConfigVersion();
    }

    /** Where queued report events go: the SDK's server address setting. */
    default String getReportUrl() {
        // Whatever the server address setting returns at call time, so a later change is picked up
        // by the next report.
        return ServerAddress.get();
    }

    default int getState() {
        return getAppState();
    }

    default String getLoadScene() {
        return getScene();
    }

    default int getLoadSource() {
        return 0;
    }

    default String getLoadExtra() {
        return null;
    }

    default int getDebugFlag() {
        return sg.bigo.ads.common.utils.CommonInit.isDebugEnabled() ? 1 : 0;
    }

    /** Defaults of the ad request body when the load names none: one ad, none cached, 15 s. */
    /** The number of this ad request among the ad requests of the process (each call counts one). */
    default int getRequestSequence() {
        // The first call in the process returns 1. Every call, from any Option2 instance, advances
        // the same shared atomic counter, so call it once per request.
        return RequestSequence.COUNTER.incrementAndGet();
    }

    default int getAdCount() {
        return 1;
    }

    default int getCachedAdCount() {
        return 0;
    }

    default long getTimeout() {
        // 15000 milliseconds, the 15 s default timeout.
        return 15000L;
    }

    default int getAdType() {
        return 0;
    }

    default JSONObject getExtraParams() {
        return getCustomParams();
    }

    default int getExtraFlags() {
        return getDebugFlag();
    }

    default String getManufacturer() {
        return Build.MANUFACTURER;
    }

    default String getBoard() {
        return Build.BOARD;
    }

    default String getHardware() {
        return Build.HARDWARE;
    }

    default String getFingerprint() {
        return Build.FINGERPRINT;
    }

    default String getOperatorCode() {
        return operator();
    }

    final class RequestSequence {
        /**
         * Static, so one count is shared by the whole process and reset only when the process
         * restarts.
         */
        static final java.util.concurrent.atomic.AtomicInteger COUNTER = new java.util.concurrent.atomic.AtomicInteger();

        private RequestSequence() {
        }
    }
}
