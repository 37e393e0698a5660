/*
 * Answers queries about the host app and other installed packages through PackageManager: version
 * name and code, install and update times, installer package, and whether a package is installed,
 * plus the time zone name and a clipboard copy. isPermissionGranted caches its first answer in
 * sdkPermissionState. initWhitelist builds the ApkXmlReader only when that answer is not granted,
 * and checkPackageInstalled consults that reader before asking PackageManager. Failures come back
 * as empty strings, 0, -1 or false rather than being thrown.
 */
package sg.bigo.ads.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import sg.bigo.ads.common.apk.ApkXmlReader;

import unnamed.StringDecoder2;

public final class PackageUtils {

  /**
   * 0. not checked yet -1. denied 1. granted
   */
  private static byte sdkPermissionState;

  /**
   * Stays null unless initWhitelist ran without the permission. While it is null,
   * checkPackageInstalled goes straight to getPackageInfo.
   */
  private static ApkXmlReader whitelist;

  /**
   * Short standard-time name of the default zone, in English. An AssertionError from the lookup
   * yields an empty string.
   */
  public static String getTimeZoneName() {
    String tz = "";
    try {
      TimeZone timeZone = TimeZone.getDefault();
      tz = timeZone.getDisplayName(false, TimeZone.SHORT, Locale.ENGLISH);
    } catch (AssertionError ignored) {
    }
    return tz;
  }

  /**
   * Returns an empty string when the version name is blank or the lookup throws.
   */
  public static synchronized String getAppVersionName(Context context) {
    try {
      PackageManager pm = context.getPackageManager();
      PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
      if (!TextUtils.isEmpty(pi.versionName)) {
        return pi.versionName;
      }
    } catch (Exception ignored) {
    }
    return "";
  }

  /**
   * Only the first call computes the answer. On Android 11 (R) and later, it is granted when the
   * permission is non-empty and held. Below R it is always treated as granted. Every later call
   * returns that cached value, whatever permission is passed.
   */
  public static boolean isPermissionGranted(Context context, String permission) {
    if (sdkPermissionState == 0) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        if (StringUtils.isEmpty(permission)
            || context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
          sdkPermissionState = (byte) -1;
        } else {
          sdkPermissionState = (byte) 1;
        }
      } else {
        sdkPermissionState = (byte) 1;
      }
    }

    return sdkPermissionState == 1;
  }

  /**
   * Reads the int versionCode field and returns 0 when the lookup fails.
   */
  public static synchronized int getAppVersionCode(Context context) {
    try {
      PackageManager pm = context.getPackageManager();
      PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
      return pi.versionCode;
    } catch (Exception ignored) {
    }
    return 0;
  }

  /**
   * Calling isPermissionGranted here also fixes the cached state if this is the first check.
   */
  public static void initWhitelist(Context context, String permission) {
    if (isPermissionGranted(context, permission)) {
      return;
    }
    whitelist = new ApkXmlReader(context);
  }

  public static boolean checkPermission(Context context, String permission) {
    return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) ==
        PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Returns 1 when installed and -1 for null arguments. It returns 0 when getPackageInfo throws,
   * which is how PackageManager reports an unknown package. If a reader exists and does not list
   * the package, the method returns -1 unless the reader's values hold the required entry;
   * otherwise it first tries the intent query.
   */
  public static int checkPackageInstalled(Context context, String packageName) {
    if (context == null || packageName == null) {
      return -1;
    }

    int result = 0;
    if (whitelist != null && !whitelist.names.contains(packageName)) {
      // Package not listed by the reader: try resolving it through an intent query
      if (!whitelist.values.contains(StringDecoder2.decode(""))) {
        return -1;
      }
      Intent intent = new Intent(StringDecoder2.decode(""));
      List<ResolveInfo> installedApps =
          context.getPackageManager().queryIntentActivities(intent, 0);
      if (installedApps != null) {
        for (ResolveInfo res : installedApps) {
          // The match ignores case. A hit returns 1 without the getPackageInfo call below.
          if (packageName.equalsIgnoreCase(res.activityInfo.packageName)) {
            return 1;
          }
        }
      }
    }

    // Reached when there is no reader, when the reader lists the package, or when the intent query
    // found no match.
    try {
      result = context.getPackageManager().getPackageInfo(packageName,
          PackageManager.GET_GIDS) != null ? 1 : -1;
    } catch (Exception ignored) {
    }
    return result;
  }

  /**
   * Returns 0 for an empty name or an unknown package. Otherwise it returns the first install time
   * in milliseconds since the epoch.
   */
  public static long getInstallTime(Context context, String packageName) {
    if (TextUtils.isEmpty(packageName)) {
      return 0;
    }

    try {
      PackageManager packageManager = context.getPackageManager();
      PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
      return packageInfo.firstInstallTime;
    } catch (PackageManager.NameNotFoundException ignored) {
      return 0;
    }
  }

  /**
   * Returns 0 for an empty name or an unknown package. Otherwise it returns the last update time
   * in milliseconds since the epoch.
   */
  public static long getLastUpdateTime(Context context, String packageName) {
    if (TextUtils.isEmpty(packageName)) {
      return 0;
    }

    try {
      PackageManager packageManager = context.getPackageManager();
      PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
      return packageInfo.lastUpdateTime;
    } catch (PackageManager.NameNotFoundException ignored) {
      return 0;
    }
  }

  /**
   * Returns null when the lookup throws for any reason. GET_META_DATA makes PackageManager fill in
   * the application's metadata bundle.
   */
  @Nullable
  public static PackageInfo getPackageInfoQuietly(Context context, String packageName) {
    PackageInfo info = null;
    try {
      info = context.getPackageManager().getPackageInfo(packageName,
          PackageManager.GET_META_DATA);
    } catch (Exception ignored) {
    }

    return info;
  }

  /**
   * Returns an empty string for missing input, an unknown package, or a package with no recorded
   * installer. getInstallerPackageName is deprecated from Android 11, hence the version split.
   */
  public static String getInstallerPackage(Context context, String packageName) {
    if (context == null || TextUtils.isEmpty(packageName)) {
      return "";
    }

    String packageNameInstaller = "";
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // 11 及以上用这个方法获取
        InstallSourceInfo installSourceInfo = context.
                getPackageManager().getInstallSourceInfo(packageName);
        packageNameInstaller = installSourceInfo.getInstallingPackageName();
      } else {
        packageNameInstaller = context.getPackageManager().getInstallerPackageName(packageName);
      }
    } catch (Exception ignored) {
    }
    return packageNameInstaller != null ? packageNameInstaller : "";
  }

  /**
   * Puts the text on the clipboard as a plain-text clip. Returns false when the service lookup or
   * the set call throws, including when no ClipboardManager is returned.
   */
  public static boolean copyToClipboard(Context context, String text) {
    try {
      ClipboardManager clipboard = (ClipboardManager)
          context.getSystemService(StringDecoder2.decode(""));
      ClipData clip = ClipData.newPlainText(StringDecoder2.decode(""), text);
      clipboard.setPrimaryClip(clip);
      return true;
    } catch (Exception e) {
      return false;
    }
  }
}
