/*
 * Gathers app, device, location and identity values for the Option2 interface from three sources:
 * package-private fields set elsewhere in this package, the AdConfig and AdsConfig objects given
 * to the constructor, and live calls to system helpers. Getters backed by fields return whatever
 * was last stored, while the network type name, time zone, memory, storage and session times are
 * fetched again on each call. Country lookups fall back in a fixed order. The two package time
 * getters query once and cache the result, using 0 for not yet read and -1 for failed.
 */
package sg.bigo.ads.controller.ui;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import sg.bigo.ads.api.AdConfig;
import sg.bigo.ads.common.ExpiringEntry;
import sg.bigo.ads.common.Option2;
import sg.bigo.ads.common.device.NetworkUtils;
import sg.bigo.ads.common.device.SystemInfo;
import sg.bigo.ads.common.identity.IdProvider;
import sg.bigo.ads.common.location.LocationInfo;
import sg.bigo.ads.common.prefs.AppPrefs;
import sg.bigo.ads.common.utils.NumberUtils;
import sg.bigo.ads.common.utils.PackageUtils;
import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.common.utils.SystemStats;
import sg.bigo.ads.controller.config2.AdControllerConfig;
import sg.bigo.ads.controller.config2.AdsConfig;

import unnamed.StringDecoder;

public final class DeviceInfo implements Option2 {

    /**
     * Fields without an access modifier are meant to be set from elsewhere in this package; this
     * class never assigns them, so their getters return null or 0 until that happens.
     */
    int platform;
    String appName;
    String appVersion;

    String referrer;
    String installSource;

    String androidId;
    String gaid;
    String oaid;
    String imei;
    String serialNumber;

    String userAgent;
    /**
     * screenOrientation is public, so code outside the package can update it as well.
     */
    public int screenOrientation;
    int networkType;
    long firstInstallTime;
    long lastUpdateTime;

    /**
     * adConfig is public and not final, so it can be replaced after construction; the getters that
     * delegate to it always read the current object.
     */
    @NonNull
    public AdConfig adConfig;

    /**
     * settings is the source for country, location, identifier cache entries, tags, scene and
     * config version.
     */
    @NonNull
    final AdsConfig settings;

    @NonNull
    final Context context;

    /**
     * 0 means not yet fetched and -1 means the lookup threw; any other value is a cached result
     * from PackageUtils.
     */
    private long cachedFirstInstallTime = 0;
    private long cachedLastUpdateTime = 0;

    DeviceInfo(@NonNull Context context, @NonNull AdConfig adConfig, @NonNull AdsConfig adsConfig) {
        this.context = context;
        this.adConfig = adConfig;
        this.settings = adsConfig;
    }

    @Override // sg.bigo.ads.common.Option
    @NonNull
    public final String getAppKey() {
        return this.adConfig.getAppKey();
    }

    @Override // sg.bigo.ads.common.Option
    public final String getAppName() {
        return this.appName;
    }

    @Override // sg.bigo.ads.common.Option
    public final String getAppVersion() {
        return this.appVersion;
    }

    @Override // sg.bigo.ads.common.Option
    public final int getPlatform() {
        return this.platform;
    }

    @Override // sg.bigo.ads.common.Option
    public final String getChannel() {
        return this.adConfig.getChannel();
    }

    @Override // sg.bigo.ads.common.Option
    public final int getAge() {
        return this.adConfig.getAge();
    }

    @Override // sg.bigo.ads.common.Option
    public final int getGender() {
        return this.adConfig.getGender();
    }

    @Override // sg.bigo.ads.common.Option
    public final long getActivatedTime() {
        return this.adConfig.getActivatedTime();
    }

    @Override // sg.bigo.ads.common.Option
    public final String getOsName() {
        return StringDecoder.decode("");
    }

    @Override // sg.bigo.ads.common.Option
    public final String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override // sg.bigo.ads.common.Option
    public final String getImei() {
        return this.imei;
    }

    @Override // sg.bigo.ads.common.Option
    public final String getOaid() {
        return this.oaid;
    }

    @Override // sg.bigo.ads.common.Option
    public final String getAndroidId() {
        return this.androidId;
    }

    @Override // sg.bigo.ads.common.Option
    public final String getGaid() {
        return this.gaid;
    }

    @Override // sg.bigo.ads.common.Option
    public final String getSerialNumber() {
        return this.serialNumber;
    }

    @Override // sg.bigo.ads.common.Option
    public final int getScreenOrientation() {
        return this.screenOrientation;
    }

    @Override // sg.bigo.ads.common.Option
    public final String getNetworkTypeName() {
        // The network type is read live from NetworkUtils on each call and mapped so that codes 1
        // through 5 each get their own string and every other code gets a default. getNetworkType
        // instead returns the stored networkType field.
        int type = NetworkUtils.getNetworkType(this.context);
        return String.valueOf(StringDecoder.decode(type != 1 ? type != 2 ? type != 3 ? type != 4 ? type != 5 ? "" : "" : "" : "" : "" : ""));
    }

    @Override // sg.bigo.ads.common.Option
    public final String getTimeZone() {
        return StringUtils.toLowerCase(PackageUtils.getTimeZoneName());
    }

    @Override // sg.bigo.ads.common.Option
    public final boolean isConsentEnabled() {
        return this.settings.isActive();
    }

    @Override // sg.bigo.ads.common.Option
    public final int getLatitude() {
        LocationInfo location = this.settings.getDeviceInfo();
        if (location == null) {
            return 0;
        }
        // Degrees are scaled by 1,000,000 and truncated toward zero, so 1.2345678 becomes 1234567;
        // a null location gives 0 for both coordinates.
        return (int) (long) (location.latitude * 1000000.0d);
    }

    @Override // sg.bigo.ads.common.Option
    public final int getLongitude() {
        LocationInfo location = this.settings.getDeviceInfo();
        if (location == null) {
            return 0;
        }
        return (int) (long) (location.longitude * 1000000.0d);
    }

    @Override // sg.bigo.ads.common.Option
    public final String getCountry() {
        String country = this.settings.getCountry();
        // A null or empty configured country falls back to getLocalCountry, whereas
        // getServerCountry returns the configured value with no fallback.
        return TextUtils.isEmpty(country) ? getLocalCountry() : country;
    }

    @Override // sg.bigo.ads.common.Option
    public final String getServerCountry() {
        return this.settings.getCountry();
    }

    @Override // sg.bigo.ads.common.Option
    public final String getLocalCountry() {
        // Fallback order is the location country code, then the SIM country, then the locale
        // country. Each one is lower-cased, and the last is returned even if it is empty.
        String country = getLocationCountry();
        if (TextUtils.isEmpty(country)) {
            country = getSimCountry();
            if (TextUtils.isEmpty(country)) {
                country = getLocaleCountry();
            }
        }
        return country;
    }

    @Override // sg.bigo.ads.common.Option
    public final String getAdminArea() {
        LocationInfo location = this.settings.getDeviceInfo();
        // Unlike the country getters, admin area and locality are not lower-cased, and they pass
        // through whatever the location object holds, null included.
        return location == null ? "" : location.adminArea;
    }

    @Override // sg.bigo.ads.common.Option
    public final String getLocality() {
        LocationInfo location = this.settings.getDeviceInfo();
        return location == null ? "" : location.locality;
    }

    @Override // sg.bigo.ads.common.Option
    public final String getSdkVersion() {
        return StringDecoder.decode("");
    }

    @Override // sg.bigo.ads.common.Option
    public final boolean isCachedIdEnabled() {
        ExpiringEntry entry = this.settings.getSecondaryCache();
        // With no cache entry the identifier counts as enabled and its value is empty; otherwise
        // the flag and value come from the entry.
        return entry == null || entry.flag;
    }

    @Override // sg.bigo.ads.common.Option
    public final String getCachedId() {
        ExpiringEntry entry = this.settings.getSecondaryCache();
        return entry == null ? "" : entry.value;
    }

    @Override // sg.bigo.ads.common.Option
    public final String getDeviceIdentifier() {
        return IdProvider.getIdentifier(this.context);
    }

    @Override // sg.bigo.ads.common.Option
    public final String getConfigVersion() {
        return this.settings.getConfigVersion();
    }

    @Override // sg.bigo.ads.common.Option
    public final int getTimeSeconds() {
        // Milliseconds are divided down to whole seconds and then narrowed to int.
        return (int) (NumberUtils.currentTimeMillis() / 1000);
    }

    @Override // sg.bigo.ads.common.Option
    public final String getExperimentTag() {
        return this.settings.getExperimentTag();
    }

    @Override // sg.bigo.ads.common.Option
    public final boolean isAdIdEnabled() {
        ExpiringEntry entry = this.settings.getPrimaryCache();
        // Same rule as the cached identifier above, applied to the primary cache entry.
        return entry == null || entry.flag;
    }

    @Override // sg.bigo.ads.common.Option
    public final String getAdId() {
        ExpiringEntry entry = this.settings.getPrimaryCache();
        return entry == null ? "" : entry.value;
    }

    @Override // sg.bigo.ads.common.Option
    public final String getInstallSource() {
        return this.installSource;
    }

    @Override // sg.bigo.ads.common.Option
    public final String getReferrer() {
        return this.referrer;
    }

    @Override // sg.bigo.ads.common.Option
    public final int getNetworkType() {
        // getNetworkType, getFirstInstallTime and getLastUpdateTime return stored fields, separate
        // from the live network lookup above and from the cached package times below.
        return this.networkType;
    }

    @Override // sg.bigo.ads.common.Option
    public final long getFirstInstallTime() {
        return this.firstInstallTime;
    }

    @Override // sg.bigo.ads.common.Option
    public final long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    @Override // sg.bigo.ads.common.Option
    public final long getAvailableMemory() {
        // Memory and storage figures come from SystemStats on every call and are never cached.
        return SystemStats.getAvailableMemory(this.context);
    }

    @Override // sg.bigo.ads.common.Option
    public final long getDataFreeBytes() {
        return SystemStats.getDataFreeBytes();
    }

    @Override // sg.bigo.ads.common.Option
    public final long getExternalFreeBytes() {
        return SystemStats.getExternalFreeBytes();
    }

    @Override // sg.bigo.ads.common.Option
    public final String getTrafficTag() {
        return this.settings.getTrafficTag();
    }

    @Override // sg.bigo.ads.common.Option
    public final String getLocationCountry() {
        LocationInfo location = this.settings.getDeviceInfo();
        // Lower-casing is applied to the chosen string, so a null location yields the lower-cased
        // empty string.
        return StringUtils.toLowerCase(location == null ? "" : location.countryCode);
    }

    @Override // sg.bigo.ads.common.Option
    public final String getSimCountry() {
        return StringUtils.toLowerCase(SystemInfo.getCountryIso(this.context));
    }

    @Override // sg.bigo.ads.common.Option
    public final String getLocaleCountry() {
        return StringUtils.toLowerCase(SystemInfo.getCountry(this.context));
    }

    @Override // sg.bigo.ads.common.Option
    public final String getUserAgent() {
        return this.userAgent;
    }

    @Override // sg.bigo.ads.common.Option
    public final String getScene() {
        AdControllerConfig config = this.settings;
        return config == null ? "" : config.getScene();
    }

    @Override // sg.bigo.ads.common.Option
    public final long getSessionStartTime() {
        // Session times come from the report held by the shared SessionTimer instance, not from
        // this object.
        return SessionTimer.getInstance().report.sessionStart;
    }

    @Override // sg.bigo.ads.common.Option
    public final long getSessionLastTime() {
        return SessionTimer.getInstance().report.foregroundAt;
    }

    @Override // sg.bigo.ads.common.Option
    public final String getDeviceId() {
        return AppPrefs.getDeviceId();
    }

    @Override // sg.bigo.ads.common.Option
    public final long getPackageInstallTime() {
        // The check is against 0, so a failed lookup stored as -1 is never retried, while a real
        // result of 0 would be queried again on every call.
        if (this.cachedFirstInstallTime == 0) {
            try {
                Context context = this.context;
                this.cachedFirstInstallTime = PackageUtils.getInstallTime(context, context.getPackageName());
            } catch (Exception e) {
                this.cachedFirstInstallTime = -1L;
            }
        }
        return this.cachedFirstInstallTime;
    }

    @Override // sg.bigo.ads.common.Option
    public final long getPackageUpdateTime() {
        // Same caching scheme as getPackageInstallTime, applied to the package's last update time.
        if (this.cachedLastUpdateTime == 0) {
            try {
                Context context = this.context;
                this.cachedLastUpdateTime = PackageUtils.getLastUpdateTime(context, context.getPackageName());
            } catch (Exception e) {
                this.cachedLastUpdateTime = -1L;
            }
        }
        return this.cachedLastUpdateTime;
    }

    @Override // sg.bigo.ads.common.Option
    public final String getSdkFlavor() {
        return StringDecoder.decode("");
    }
}
