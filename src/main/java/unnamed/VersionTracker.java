/*
 * Keeps the app's version history in an MMKV store. updateVersionRecord compares the installed
 * versionCode with the stored one and, when they differ, saves the new code, extends a
 * separator-joined history string and stamps the change time under a per-version key. The first
 * version recorded is also kept under its own key and starts the history. Each getter opens the
 * store again on every call.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.mmkv.MMKV;

/**
 * 记录应用的版本号、版本历史与升级时间。
 */
public class VersionTracker {
    // key
    private static final String versionNameKey = StringDecoder.decode(StringDecoder2.decode(""));
    private static final String versionCodeKey = StringDecoder.decode(StringDecoder2.decode(""));
    private static final String lastVersionCodeKey = StringDecoder.decode(StringDecoder2.decode(""));
    private static final String upgradeTimeKeyPrefix = StringDecoder.decode(StringDecoder2.decode(""));
    private static final String legacyKey = StringDecoder.decode(StringDecoder2.decode(""));

    private static int getEnabledFlag() {
        return 1;
    }

    private static int getDefaultFlag() {
        return 1;
    }

    /**
     * 更新版本信息
     */
    public static void updateVersionRecord(Context context) {
        getEnabledFlag();
        MMKV prefs = openStore();

        // 先拿下当前版本号
        int currentVersion = getCurrentVersionCode(context);
        // MMKV's decodeInt returns 0 for a missing key, so on a first run any nonzero installed
        // code is recorded. With 3 stored and 5 installed, 5 is appended; with 5 and 5, nothing is
        // written.
        if (currentVersion != getStoredVersionCode()) {
            // 版本号有变化
            if (getPreviousVersionCode() == 0) {
                // 首次记录：保存初始版本号，版本记录只含当前版本号
                prefs.encode(lastVersionCodeKey, currentVersion);
                prefs.encode(versionNameKey, "" + currentVersion);
            } else {
                // 继承原有版本记录，并附加上升级后的版本号
                prefs.encode(versionNameKey, getStoredVersionName() + StringDecoder.decode(StringDecoder2.decode("")) + currentVersion);
            }

            // 记录版本号和升级时间
            prefs.encode(versionCodeKey, currentVersion);
            // The time key is the prefix plus the version, so version 5 is stored under prefix+"5"
            // and each version keeps its own upgrade time.
            prefs.encode(upgradeTimeKeyPrefix + currentVersion, System.currentTimeMillis());
        }
    }

    /**
     * 获取存储的version信息
     * @return 版本号
     */
    public static int getStoredVersionCode() {
        getDefaultFlag();
        return openStore().decodeInt(versionCodeKey);
    }

    public static String getStoredVersionName() {
        getDefaultFlag();
        return openStore().decodeString(versionNameKey);
    }

    /**
     * 获取首次记录的版本号
     * @return version
     */
    public static int getPreviousVersionCode() {
        getDefaultFlag();
        return openStore().decodeInt(lastVersionCodeKey);
    }

    /**
     * 初始化mmkv
     * @return mmkv实例
     */
    private static MMKV openStore() {
        getEnabledFlag();
        // The store ID is the same string as the history key, so every call opens the same store.
        return MMKV.mmkvWithID(versionNameKey);
    }

    /**
     * 从包管理器中获取当前版本号
     */
    private static int getCurrentVersionCode(Context context) {
        getDefaultFlag();
        // Any failure in the package lookup returns 0, which updateVersionRecord then compares
        // like a real version code.
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo pkgInfo = manager.getPackageInfo(context.getPackageName(), 1024);
            return pkgInfo.versionCode;
        } catch (PackageManager.NameNotFoundException x) {
            x.printStackTrace();
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }
}
