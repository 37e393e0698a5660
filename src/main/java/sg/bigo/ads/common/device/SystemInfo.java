/*
 * Collects device facts for the rest of the SDK: display orientation, locale language and country,
 * SIM operator and country, app version, and screen and display on/off state. The operator name
 * and country ISO are looked up once and memoized in static fields until reset restores their
 * initial markers. isScreenOn seeds the screen state lazily from PowerManager. After that, a
 * broadcast receiver that addListener registers once keeps it current and passes each change to
 * the registered listeners. A DisplayManager listener, installed once by registerDisplayListener,
 * tracks the display state separately, and isDisplayOn reads it.
 */
package sg.bigo.ads.common.device;

import static unnamed.StringDecoder2.decode;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.hardware.display.DisplayManager;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import sg.bigo.ads.common.lifecycle.AppContext;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.utils.PackageUtils;
import sg.bigo.ads.common.utils.StringUtils;

public final class SystemInfo {
    /**
     * Holds an initial marker until the first lookup replaces it; getSimOperatorName2 queries only
     * while the field still equals that marker.
     */
    private static String operatorName;
    private static String countryIso;
    /**
     * Last state reported for the default display; it stays 0 until the display listener reports a
     * change.
     */
    private static int displayState;
    /**
     * Guards registerDisplayListener so the display listener is installed at most once across
     * threads.
     */
    private static final AtomicBoolean displayListenerRegistered;
    /**
     * Read and written only inside the synchronized addListener, so the receiver is registered
     * once.
     */
    private static boolean receiverRegistered;
    // 0 = unknown, 1 = on, 2 = off
    static int screenState;
    /**
     * Copy-on-write, so the receiver can iterate while addListener adds entries, without a
     * ConcurrentModificationException.
     */
    static final List<ScreenStateListener> listeners;

    static {
        SystemInfo.operatorName = decode("");
        SystemInfo.countryIso = decode("");
        SystemInfo.displayState = 0;
        displayListenerRegistered = new AtomicBoolean(false);
        listeners = new CopyOnWriteArrayList<>();
    }

    public static int getDisplayOrientation(@NonNull final Activity activity) {
        // Rotation is the Surface value 0 to 3; orientation is 1 for portrait or 2 for landscape;
        // the results are ActivityInfo screen-orientation codes.
        final int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        final int orientation = activity.getResources().getConfiguration().orientation;
        if (1 == orientation) {
            // Portrait with rotation 1 or 2 is reported as reverse portrait (9), otherwise as
            // portrait (1); for example, rotation 2 with orientation 1 gives 9.
            return (rotation == 1 || rotation == 2) ? 9 : 1;
        }
        if (2 == orientation) {
            // Landscape with rotation 2 or 3 is reverse landscape (8), otherwise landscape (0).
            return (rotation == 2 || rotation == 3) ? 8 : 0;
        }
        AdLogger.log(0, decode(""), decode(""));
        // An undefined orientation is logged and treated as reverse portrait.
        return 9;
    }

    public static String getLanguage(final Context context) {
        if (context != null) {
            final Resources resources = context.getResources();
            if (resources != null) {
                final Locale locale = resources.getConfiguration().locale;
                if (locale != null) {
                    final String language = locale.getLanguage();
                    // certain language codes are replaced by another code
                    String s;
                    if (language.equals(decode(""))) {
                        s = "";
                    }
                    else if (language.equals(decode(""))) {
                        s = "";
                    }
                    else {
                        if (!language.equals(decode(""))) {
                            return language;
                        }
                        s = "";
                    }
                    return decode(s);
                }
            }
        }
        // A missing context, resources or locale falls back to the language of Locale.US.
        return Locale.US.getLanguage();
    }

    public static synchronized void addListener(@NonNull final ScreenStateListener listener) {
        // Duplicates are ignored so that one listener is not called twice per change; the check
        // and the add cannot interleave because the method is synchronized.
        if (!SystemInfo.listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (!SystemInfo.receiverRegistered) {
            SystemInfo.receiverRegistered = true;
            AdLogger.print(0, 3, decode(""), decode(""));
            final IntentFilter filter = new IntentFilter();
            filter.addAction(decode(""));
            filter.addAction(decode(""));
            filter.addAction(decode(""));
            // Registration uses the shared AppContext.context, so that field must be set before
            // the first call.
            AppContext.context.registerReceiver(new BroadcastReceiver() {
                @Override
                public final void onReceive(final Context context, final Intent intent) {
                    final String action = intent.getAction();
                    if (StringUtils.isEmpty(action)) {
                        return;
                    }
                    // The previous state is kept so that listeners fire only on a real change; a
                    // repeated broadcast for the same state notifies nobody.
                    final int previousState = SystemInfo.screenState;
                    AdLogger.print(0, 3, decode(""), decode("") + action);
                    // the action is matched by its hash before the string is compared
                    final int hashCode = action.hashCode();
                    int actionIndex = 0;
                    // The hash picks a candidate and equals confirms it. One action gives index 0
                    // (screen on, state 1) and another gives index 1 (screen off, state 2).
                    // Anything else, including the third filtered action, gives -1 and leaves
                    // screenState unchanged.
                    if (hashCode != -2128145023) {
                        if (hashCode != 823795052 || !action.equals(decode(""))) {
                            actionIndex = -1;
                        }
                    } else if (action.equals(decode(""))) {
                        actionIndex = 1;
                    } else {
                        actionIndex = -1;
                    }
                    if (actionIndex == 0) {
                        SystemInfo.screenState = 1;
                    } else if (actionIndex == 1) {
                        SystemInfo.screenState = 2;
                    }
                    if (previousState != SystemInfo.screenState) {
                        for (final ScreenStateListener screenStateListener : SystemInfo.listeners) {
                            screenStateListener.onScreenStateChanged(SystemInfo.screenState);
                        }
                    }
                }
            }, filter);
        }
    }

    public static boolean isScreenOn() {
        // Only the unknown state 0 triggers a PowerManager query; after that the cached value is
        // returned, updated by the receiver once it is registered. A missing PowerManager counts
        // as on.
        if (SystemInfo.screenState == 0) {
            final PowerManager powerManager = (PowerManager) AppContext.context.getSystemService(decode(""));
            SystemInfo.screenState = ((powerManager == null || powerManager.isScreenOn()) ? 1 : 2);
        }
        return SystemInfo.screenState == 1;
    }

    public static String getCountry(final Context context) {
        // The fallback is returned for a null context, resources or locale; otherwise the locale's
        // country is returned as it is, and it may be empty.
        final String fallback = decode("");
        if (context == null) {
            return fallback;
        }
        final Resources resources = context.getResources();
        if (resources == null) {
            return fallback;
        }
        final Locale locale = resources.getConfiguration().locale;
        if (locale == null) {
            return fallback;
        }
        return locale.getCountry();
    }

    /**
     * Restores the markers so that the next getSimOperatorName2 and getCountryIso calls query
     * TelephonyManager again.
     */
    public static void reset() {
        SystemInfo.operatorName = decode("");
        SystemInfo.countryIso = decode("");
    }

    public static String getSimOperatorName2(final Context context) {
        if (decode("").equals(SystemInfo.operatorName)) {
            // The field is cleared before the permission check, so a missing permission or a
            // failed query yields an empty string that is not retried until reset.
            SystemInfo.operatorName = "";
            if (!PackageUtils.checkPermission(context, decode(""))) {
                return SystemInfo.operatorName;
            }
            try {
                SystemInfo.operatorName = ((TelephonyManager) context.getSystemService(decode(""))).getSimOperatorName();
            }
            catch (final Exception ex) {}
        }
        return SystemInfo.operatorName;
    }

    public static boolean isDisplayOn() {
        // isSupported always returns true, so this is true unless the default display last
        // reported state 1 (Display.STATE_OFF); the unknown state 0 counts as on.
        return !(isSupported() && SystemInfo.displayState == 1);
    }

    public static String getCountryIso(final Context context) {
        if (decode("").equals(SystemInfo.countryIso)) {
            SystemInfo.countryIso = "";
            if (!PackageUtils.checkPermission(context, decode(""))) {
                return SystemInfo.countryIso;
            }
            try {
                final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(decode(""));
                SystemInfo.countryIso = telephonyManager.getNetworkCountryIso();
                // An empty network country, as with no cell registration, falls back to the SIM's
                // country.
                if (TextUtils.isEmpty(SystemInfo.countryIso)) {
                    SystemInfo.countryIso = telephonyManager.getSimCountryIso();
                }
            }
            catch (final Exception ex) {}
        }
        return SystemInfo.countryIso;
    }

    public static String getAppVersion(final Context context) {
        String versionName = "";
        try {
            // A missing package or a null context is caught here, leaving the name empty.
            versionName = context.getPackageManager().getPackageInfo(decode(""), 0).versionName;
        }
        catch (final Exception ex) {
        }
        try {
            if (TextUtils.isEmpty(versionName)) {
                versionName = WebSettings.getDefaultUserAgent(context);
                if (!TextUtils.isEmpty(versionName)) {
                    // When the package has no version name, the version is cut from the WebView
                    // user agent: the text from 7 characters past the first marker up to the
                    // second marker, trimmed.
                    versionName = versionName.substring(versionName.indexOf(decode("")) + 7, versionName.indexOf(decode(""))).trim();
                }
            }
        }
        catch (final Exception ex2) {}
        return versionName;
    }

    @WorkerThread
    public static void registerDisplayListener(final Context context) {
        // getAndSet marks registration before any work, so concurrent or repeated callers return
        // at once.
        if (SystemInfo.displayListenerRegistered.getAndSet(true)) {
            return;
        }
        if (isSupported()) {
            AdLogger.print(0, 3, decode(""), decode(""));
            final DisplayManager displayManager = (DisplayManager) context.getSystemService(decode(""));
            displayManager.registerDisplayListener(new DisplayManager.DisplayListener() {
                @Override
                public final void onDisplayAdded(final int displayId) {
                }

                @Override
                public final void onDisplayChanged(final int displayId) {
                    // Only display 0, Display.DEFAULT_DISPLAY, updates displayState; changes to
                    // other displays are only logged with the current value.
                    if (displayId == 0) {
                        try {
                            SystemInfo.displayState = displayManager.getDisplay(displayId).getState();
                        }
                        catch (Exception ex) {}
                    }
                    AdLogger.print(0, 3, decode(""), decode("") + displayId + decode("") + SystemInfo.displayState);
                }

                @Override
                public final void onDisplayRemoved(final int displayId) {
                }
            }, null);
        }
    }

    /**
     * Always true, so every branch it guards runs.
     */
    private static boolean isSupported() {
        return true;
    }

    public interface ScreenStateListener
    {
        /**
         * Receives 1 for screen on or 2 for screen off, only when the state actually changes, on
         * the thread that delivers the broadcast.
         */
        void onScreenStateChanged(final int state);
    }
}
