/*
 * Builds a DeviceInfo for the given context and configs, then fills its app and device fields from
 * the package manager, system settings, resources and network and package helpers. Each call reads
 * these values afresh and returns a new object.
 */
package sg.bigo.ads.controller.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import sg.bigo.ads.api.AdConfig;
import sg.bigo.ads.common.device.NetworkUtils;
import sg.bigo.ads.common.utils.PackageUtils;
import sg.bigo.ads.controller.config2.AdsConfig;

/** Collects the device and app facts that {@link DeviceInfo} hands to the SDK's requests. */
public final class DeviceInfoFactory {
    private DeviceInfoFactory() {
    }

    @NonNull
    public static DeviceInfo create(@NonNull Context context, @NonNull AdConfig adConfig, @NonNull AdsConfig settings) {
        DeviceInfo info = new DeviceInfo(context, adConfig, settings);
        String packageName = context.getPackageName();
        ApplicationInfo app = context.getApplicationInfo();
        // platform is set to 1 for every object built here, and referrer is set to an empty text.
        info.platform = 1;
        // Without an ApplicationInfo the package name serves as the app name; otherwise the
        // package manager's label is turned into a String.
        info.appName = app == null ? packageName : String.valueOf(context.getPackageManager().getApplicationLabel(app));
        info.appVersion = PackageUtils.getAppVersionName(context);
        info.installSource = PackageUtils.getInstallerPackage(context, packageName);
        info.referrer = "";
        info.androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Build.UNKNOWN is a fixed platform constant, so no device serial is read here.
        info.serialNumber = Build.UNKNOWN;
        // Landscape maps to 2; portrait and any other orientation value map to 1.
        info.screenOrientation = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1;
        info.networkType = NetworkUtils.getNetworkType(context);
        info.firstInstallTime = PackageUtils.getInstallTime(context, packageName);
        info.lastUpdateTime = PackageUtils.getLastUpdateTime(context, packageName);
        info.userAgent = NetworkUtils.getUserAgent(context);
        return info;
    }
}
