/*
 * Gathers app, device, screen, locale and user-profile values into one KeyValueStore, params,
 * which getIcon returns as the OfferInfo payload. The constructor fills most entries once. getIcon
 * adds the device key if it is still empty, refreshes the advertising id on every call, and adds
 * the memory size once it is known. As a UserProfile observer, onProfileChanged rewrites the four
 * profile entries and asks the host logger to dispatch an event. The identifier lookups cache
 * their results in the host's key-value store so that later instances reuse them.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

public class AppInfoParams implements OfferInfo, UserProfile.Observer2 {

    /**
     * Device key from DeviceIdUtil. The constructor sets it, and getIcon fills it again if it is
     * still empty.
     */
    String uniqueId;

    KeyValueStore params = new KeyValueStore();

    AppComponents2 host;
    /**
     * Install and update times stay 0 if the package lookup fails, so isEnabled then returns
     * false.
     */
    long firstInstallTime = 0;
    long lastUpdateTime = 0;
    String versionName = "";
    int versionCode = 0;
    int memoryKb;
    UserProfile tracker;

    public AppInfoParams(AppComponents2 host) {

        // If getPackageInfo throws, every later step is skipped. params then holds no entries and
        // this object is never registered as a profile observer, although host is already set.
        try {
            this.host = host;
            Context context = host.getContext();
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);

            firstInstallTime = packageInfo.firstInstallTime;
            lastUpdateTime = packageInfo.lastUpdateTime;
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;

            int totalCount = JsonConfigLoader.getVersion(context);
            params.putNumber(StringCodec.decode(StringDecoder.decode("")), totalCount);
            params.putString(StringCodec.decode(StringDecoder.decode("")), packageName);
            params.putNumber(StringCodec.decode(StringDecoder.decode("")), 1);
            params.putString(StringCodec.decode(StringDecoder.decode("")), TextUtils.isEmpty(Build.MODEL) ? "" : Build.MODEL);
            params.putString(StringCodec.decode(StringDecoder.decode("")), TextUtils.isEmpty(Build.VERSION.RELEASE) ? "" : Build.VERSION.RELEASE);
            params.putString(StringCodec.decode(StringDecoder.decode("")), loadOaid());
            params.putString(StringCodec.decode(StringDecoder.decode("")), loadDeviceId());

            uniqueId = getDeviceKey();
            params.putString(StringCodec.decode(StringDecoder.decode("")), uniqueId);

            Resources resources = context.getResources();
            Locale locale;
            // Configuration.getLocales exists from API 24 (N); older releases fall back to the JVM
            // default locale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = resources.getConfiguration().getLocales().get(0);
            } else {
                locale = Locale.getDefault();
            }

            params.putString(StringCodec.decode(StringDecoder.decode("")), locale.getLanguage());
            params.putString(StringCodec.decode(StringDecoder.decode("")), locale.getCountry());
            params.putNumber(StringCodec.decode(StringDecoder.decode("")), ScreenMetrics.getDensityDpi());

            Point size = ScreenMetrics.getRealSize(context);
            params.putString(StringCodec.decode(StringDecoder.decode("")),
                    size.x + StringCodec.decode(StringDecoder.decode("")) + size.y);
            params.putNumber(StringCodec.decode(StringDecoder.decode("")), ScreenMetrics.getDiagonalInches(context));

            // bucket 0..999 derived from the current time
            String s = "" + System.currentTimeMillis();
            // The millisecond string's hash is reduced to its last three digits, so a hash of
            // 123456 gives 456. The value changes from one construction to the next.
            int num = Math.abs(s.hashCode()) % 1000;

            params.putNumber(StringCodec.decode(StringDecoder.decode("")), num);
            params.putNumber(StringCodec.decode(StringDecoder.decode("")), this.host.getDataSource().getSlot());

            // These four entries are written only when the app has been updated since install, as
            // isEnabled reports.
            if (isEnabled()) {
                params.putNumber(StringCodec.decode(StringDecoder.decode("")), 1);
                params.putString(StringCodec.decode(StringDecoder.decode("")), versionName);
                params.putNumber(StringCodec.decode(StringDecoder.decode("")), versionCode);
                params.putString(StringCodec.decode(StringDecoder.decode("")),
                        StringCodec.decode(StringDecoder.decode("")));
            }

            tracker = UserProfile.getInstance();
            params.putString(StringCodec.decode(StringDecoder.decode("")), tracker.getCountryCode());
            params.putString(StringCodec.decode(StringDecoder.decode("")), tracker.getLanguageCode());
            params.putString(StringCodec.decode(StringDecoder.decode("")), tracker.getFullName());
            params.putString(StringCodec.decode(StringDecoder.decode("")), tracker.getPhoneticFullName());

            // Registered last, after the profile entries are seeded, so later changes arrive
            // through onProfileChanged.
            tracker.addObserver(this, false);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the cached value from the host store if it is non-empty. Otherwise it reads the
     * device serial, caches it only when non-empty, and returns an empty string rather than null
     * when nothing is found.
     */
    private String loadOaid() {
        getFlagOne();
        String data = host.getKvStore().getString(StringCodec.decode(StringDecoder.decode("")), null);
        if (!TextUtils.isEmpty(data)) {
            return data;
        }
        data = DeviceIdUtil.getDeviceSerial(host.getContext());
        if (!TextUtils.isEmpty(data)) {
            host.getKvStore().edit().putString(StringCodec.decode(StringDecoder.decode("")), data).apply();
        } else {
            data = "";
        }
        return data;
    }

    private static int getFlagOne() {
        return 1;
    }

    /**
     * Same cache-then-fetch pattern as loadOaid, but the source is the MAC address.
     */
    private String loadDeviceId() {
        getFlagOne();
        String data = host.getKvStore().getString(StringCodec.decode(StringDecoder.decode("")), null);
        if (!TextUtils.isEmpty(data)) {
            return data;
        }
        data = DeviceIdUtil.getMacAddress(host.getContext());
        if (!TextUtils.isEmpty(data)) {
            host.getKvStore().edit().putString(StringCodec.decode(StringDecoder.decode("")), data).apply();
        } else {
            data = "";
        }
        return data;
    }

    @Override
    public int getState() {
        return SdkInfo.getState();
    }

    public String getAndroidId() {
        return DeviceIdUtil.getOrFetchAdId(host.getContext());
    }

    @Override
    public void onProfileChanged(UserProfile tracker) {
        // Overwrites the same four entries the constructor wrote, so params always reflects the
        // latest profile before the dispatch below.
        params.putString(StringCodec.decode(StringDecoder.decode("")), tracker.getCountryCode());
        params.putString(StringCodec.decode(StringDecoder.decode("")), tracker.getLanguageCode());
        params.putString(StringCodec.decode(StringDecoder.decode("")), tracker.getFullName());
        params.putString(StringCodec.decode(StringDecoder.decode("")), tracker.getPhoneticFullName());

        // Triggered after the entries are updated so that any dispatched event sees the new
        // profile values.
        host.getLogger().dispatchEvent();
    }

    // true once the app has been updated after its first install
    @Override
    public boolean isEnabled() {
        return lastUpdateTime > firstInstallTime;
    }

    @Override
    public int getRewardType() {
        return versionCode;
    }

    @Override
    public String getUrl() {
        return versionName;
    }

    @Override
    public KeyValueStore getIcon() {
        // Retries the device key here in case it was empty when the constructor ran.
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = getDeviceKey();
            params.putString(StringCodec.decode(StringDecoder.decode("")), uniqueId);
        }
        // Queried on every call rather than cached, so params always carries the latest
        // advertising id.
        params.putString(StringCodec.decode(StringDecoder.decode("")), getAndroidId());

        // Converts bytes to KB: 4194304 bytes gives 4096. A result of 0 leaves memoryKb at 0, so
        // the read is retried on the next call.
        if (memoryKb == 0) {
            long cachedValue = FileValueReader.readCachedValue();
            memoryKb = (int) (cachedValue / 1024);
            params.putNumber(StringCodec.decode(StringDecoder.decode("")), memoryKb);
        }

        // Returns the shared params instance itself. Callers see later updates, and any change
        // they make alters this object's data.
        return params;
    }

    @Override
    public int getId() {
        return SdkInfo.getId();
    }

    public String getDeviceKey() {
        return DeviceIdUtil.getOrCreateDeviceId(host.getContext());
    }
}
