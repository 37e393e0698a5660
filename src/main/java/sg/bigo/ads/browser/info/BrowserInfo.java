/*
 * Works out once per process whether a target package is installed with a high enough major
 * version, and keeps that outcome in a static field. resolve first asks the package manager which
 * activity handles a fixed intent and records that package separately. It then looks up the target
 * package, cuts its version name at a separator and compares the leading part as a number. Every
 * path inside the try, including lookup and parse exceptions, ends in an incompatible Result with
 * an error text instead of throwing.
 */
package sg.bigo.ads.browser.info;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.StringDecoder2;

public final class BrowserInfo {

    /**
     * 匹配结果
     */
    public static final class Result {
        /**
         * 是否兼容
         */
        public final boolean compatible;

        /**
         * 匹配到的包名
         */
        @Nullable
        public final String packageName;

        /**
         * 匹配到的包名的版本名
         */
        @Nullable
        public final String versionName;

        /**
         * 系统解析Intent的结果包名
         */
        @Nullable
        public final String resolvedPackage;

        /**
         * 不兼容/其他可预见的错误时, 附带的错误信息
         */
        @Nullable
        public final String error;

        public Result(boolean compatible,
                @Nullable String packageName,
                @Nullable String versionName,
                @Nullable String resolvedPackage,
                @Nullable String error) {
            this.compatible = compatible;
            this.packageName = packageName;
            this.versionName = versionName;
            this.resolvedPackage = resolvedPackage;
            this.error = error;
        }
    }

    /**
     * Once this is set, resolve returns the same Result for the rest of the process, so later
     * installs or updates of the package are not seen.
     */
    private static Result cache;

    /**
     * Only assigned on the matching branch, so it is null in any Result where the package was
     * absent or did not match.
     */
    private static String matchedPackage;

    /**
     * 获取匹配结果, 结果会被缓存
     */
    @NonNull
    public static Result resolve(Context context) {
        if (cache != null) return cache;
        Intent brw = new Intent(StringDecoder2.decode(""), Uri.parse(StringDecoder2.decode("")));
        // A null ResolveInfo leaves resolvedPackage null. This lookup sits outside the try, so its
        // exceptions are not turned into a Result.
        ResolveInfo ri = context.getPackageManager().resolveActivity(brw, 0);
        // 匹配到的版本名
        String matchedVersion = null;
        // 系统解析Intent的结果包名
        String resolvedPackage = ri != null ? ri.activityInfo.packageName : null;
        // 保存匹配错误信息
        String errorInfo;
        // 是否兼容
        boolean compatible;
        try {
            PackageManager pm = context.getPackageManager();
            // 检查目标包是否已安装
            PackageInfo pi = pm.getPackageInfo(StringDecoder2.decode(""), 0);
            if (pi != null && StringDecoder2.decode("").equals(pi.packageName)) {
                matchedPackage = StringDecoder2.decode("");
                String fullVersion = matchedVersion = pi.versionName;
                String major = null;
                // If the version name is empty or has no separator, major stays null and the
                // empty-major branch below reports the full version as an error.
                if (!TextUtils.isEmpty(fullVersion)) {
                    int majorEnd = fullVersion.indexOf(StringDecoder2.decode(""));
                    if (majorEnd >= 0) major = fullVersion.substring(0, majorEnd);
                }
                // 匹配到目标包时, 进一步检查其主版本号
                if (TextUtils.isEmpty(major)) {
                    errorInfo = StringDecoder2.decode("") + fullVersion;
                    compatible = false;
                } else if (Integer.parseInt(major) >= 45) {
                    errorInfo = null;
                    compatible = true;
                } else {
                    errorInfo = StringDecoder2.decode("") + fullVersion;
                    compatible = false;
                }
            } else {
                errorInfo = StringDecoder2.decode("");
                compatible = false;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            errorInfo = ignored.toString();
            compatible = false;
        } catch (Exception e) {
            errorInfo = e.toString();
            compatible = false;
        }
        return (cache = new Result(compatible, matchedPackage, matchedVersion, resolvedPackage, errorInfo));
    }
}
