/*
 * Reads app usage data through the platform usage-stats service, which only works when the
 * usage-access app op is allowed. Queries use the daily interval over a time range. The range
 * starts either at a caller-given time or at the app's first install time and ends now. Results
 * can be filtered by package name or searched for one package. It can also open the usage-access
 * settings screen, trying two explicit settings components if the standard intent fails. All calls
 * reach the system through the application from `MainApp.companion` and use the shared `INSTANCE`.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.callevex.resea.MainApp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UsageStatsHelper {
   public static final UsageStatsHelper INSTANCE = new UsageStatsHelper();

   private static final void onDelayedCheck() {
      INSTANCE.checkTopActivity();
   }

   private final void scheduleTopActivityCheck() {
      // Runs `checkTopActivity` about three seconds later on the dispatcher.
      ThreadDispatcher.postDelayed(() -> {
         onDelayedCheck();
      }, 3000L);
   }

   private UsageStatsHelper() {
   }

   /**
    * Reports whether the usage-access app op for this app's uid and package is allowed. Mode 0 is
    * `MODE_ALLOWED`. Any exception, including a null service, yields false.
    */
   public final boolean hasUsageStatsPermission() {
      Application application = MainApp.companion.getApplication();
      boolean granted = false;

      try {
         ApplicationInfo applicationInfo = application.getApplicationInfo();
         Object service = application.getSystemService(StringDecoder2.decode(""));
         if (service == null) {
            throw new NullPointerException(StringDecoder2.decode(""));
         }

         AppOpsManager appOps = (AppOpsManager)service;
         int mode;
         // API 29 and later use `unsafeCheckOpNoThrow`, because `checkOpNoThrow` is deprecated
         // from that level.
         if (Build.VERSION.SDK_INT >= 29) {
            mode = appOps.unsafeCheckOpNoThrow(StringDecoder2.decode(""), applicationInfo.uid, applicationInfo.packageName);
            if (mode == 0) {
               granted = true;
            }

            return granted;
         }

         mode = appOps.checkOpNoThrow(StringDecoder2.decode(""), applicationInfo.uid, applicationInfo.packageName);
         if (mode == 0) {
            granted = true;
         }
      } catch (Exception ignored) {
      }

      return granted;
   }

   public final UsageStats findUsageStats(long beginIn, long endIn, String packageIn) {
      List list = queryUsageStats2(beginIn, endIn, packageIn);
      // Returns the first entry in the order the system returned it, or null when there are none.
      return !list.isEmpty() ? (UsageStats)list.get(0) : null;
   }

   /**
    * Returns null when access is not granted. Otherwise it scans stats since first install and
    * returns the first entry whose package matches. `TextUtils.equals` also treats two nulls as
    * equal.
    */
   public final UsageStats findStatsForPackage(String packageName) {
      Intrinsics.checkNotNullParameter(packageName, StringDecoder2.decode(""));
      if (!hasUsageStatsPermission()) {
         return null;
      } else {
         List stats = queryUsageSinceFirstInstall();
         Iterator iterator = stats.iterator();

         UsageStats result;
         while(iterator.hasNext()) {
            Object element = iterator.next();
            UsageStats it = (UsageStats)element;
            if (TextUtils.equals(it.getPackageName(), packageName)) {
               result = (UsageStats)element;
               return result;
            }
         }

         result = null;
         return result;
      }
   }

   /**
    * Queries daily stats from `firstTime` to now. The system list is returned as is when it has
    * entries; otherwise a new empty list is returned.
    */
   public final List<UsageStats> queryUsageSinceInstall(long firstTime) {
      long endTime = System.currentTimeMillis();
      Context context = MainApp.companion.getApplication();
      String serviceName = StringDecoder2.decode("");
      Object service = context.getSystemService(serviceName);
      if (service == null) {
         throw new NullPointerException(StringDecoder2.decode(""));
      }

      UsageStatsManager mUsageStatsManger = (UsageStatsManager)service;
      List usageList = mUsageStatsManger.queryUsageStats(0, firstTime, endTime);
      long time = System.currentTimeMillis();
      if (AppLog.isEnabled()) {
         SimpleDateFormat format = new SimpleDateFormat(StringDecoder2.decode(""));
         String tag = StringDecoder2.decode("");
         // The logged duration is the time taken by the query.
         Log.e(tag, StringDecoder2.decode("") + (time - endTime) + StringDecoder2.decode("") + format.format(firstTime) + StringDecoder2.decode("") + format.format(endTime) + "]" + usageList.size() + StringDecoder2.decode(""));
      }

      List result;
      if (usageList.size() > 0) {
         Intrinsics.checkNotNullExpressionValue(usageList, StringDecoder2.decode(""));
         result = usageList;
      } else {
         result = new ArrayList();
      }

      return result;
   }

   // Opens the usage access settings, falling back to explicit settings components.
   public final void openUsageAccessSettings(Context context) {
      Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
      Intent intent = new Intent(StringDecoder2.decode(""));
      if (Build.VERSION.SDK_INT >= 29) {
         // From API 29, a package-scheme URI is attached to the intent.
         intent.setData(Uri.fromParts(StringDecoder2.decode(""), context.getPackageName(), (String)null));
      }

      this.scheduleTopActivityCheck();

      try {
         context.startActivity(intent);
      } catch (Throwable e) {
         e.printStackTrace();
         Intent fallback = new Intent();
         String settingsPackage = StringDecoder2.decode("");
         fallback.setComponent(new ComponentName(settingsPackage, StringDecoder2.decode("")));
         // The value 268435456 is `FLAG_ACTIVITY_NEW_TASK`, which a context other than an Activity
         // needs in order to start an activity.
         fallback.setFlags(268435456);

         try {
            context.startActivity(fallback);
         } catch (Throwable e1) {
            e1.printStackTrace();

            try {
               Intent secondFallback = new Intent();
               secondFallback.setComponent(new ComponentName(settingsPackage, StringDecoder2.decode("")));
               secondFallback.setFlags(268435456);
               context.startActivity(secondFallback);
            } catch (Throwable e2) {
               e2.printStackTrace();
            }
         }
      }

   }

   /**
    * Uses the package's `firstInstallTime` as the range start. The checked exception from the
    * package lookup is rethrown unchecked through `rethrow`.
    */
   public final List<UsageStats> queryUsageSinceFirstInstall() {
      long launchTime = 0L;

      try {
         MainApp.Companion companion = MainApp.companion;
         Context app = companion.getApplication();
         String packageName = companion.getApplication().getPackageName();
         int flags = 0;
         PackageInfo pkgInfo = app.getPackageManager().getPackageInfo(packageName, flags);
         launchTime = pkgInfo.firstInstallTime;
      } catch (Throwable e) {
         throw rethrow(e);
      }

      return this.queryUsageSinceInstall(launchTime);
   }

   public final void checkTopActivity() {
      ActivityManager activityManager = (ActivityManager)MainApp.companion.getApplication().getSystemService(StringDecoder2.decode(""));
      Intrinsics.checkNotNull(activityManager);
      // Throws if the system returns no running task.
      ActivityManager.RunningTaskInfo topTask = (ActivityManager.RunningTaskInfo)activityManager.getRunningTasks(1).get(0);
      ComponentName topActivity = topTask.topActivity;
   }

   /**
    * Queries daily stats for `[beginIn, endIn]`. A null or empty `packageIn` returns the full
    * list. For example, with `packageIn` `p` and entries for `p`, `q` and `p`, the result holds
    * the two `p` entries in their original order.
    */
   public final List<UsageStats> queryUsageStats2(long beginIn, long endIn, String packageIn) {
      long startTime = System.currentTimeMillis();
      Context context = MainApp.companion.getApplication();
      String serviceName = StringDecoder2.decode("");
      Object service = context.getSystemService(serviceName);
      if (service == null) {
         throw new NullPointerException(StringDecoder2.decode(""));
      } else {
         UsageStatsManager mUsageStatsManger = (UsageStatsManager)service;
         List usageList = mUsageStatsManger.queryUsageStats(0, beginIn, endIn);
         long endTime = System.currentTimeMillis();
         if (AppLog.isEnabled()) {
            SimpleDateFormat format = new SimpleDateFormat(StringDecoder2.decode(""));
            String tag = StringDecoder2.decode("");
            Log.e(tag, StringDecoder2.decode("") + (endTime - startTime) + StringDecoder2.decode("") + format.format(beginIn) + StringDecoder2.decode("") + format.format(endIn) + "]" + usageList.size() + StringDecoder2.decode(""));
         }

         Intrinsics.checkNotNullExpressionValue(usageList, StringDecoder2.decode(""));
         List result;
         if (usageList.isEmpty()) {
            result = new ArrayList();
         } else if (packageIn == null || packageIn.length() == 0) {
            result = usageList;
         } else {
            // Keep only the entries of the requested package.
            result = new ArrayList();
            Iterator iterator = usageList.iterator();

            while(iterator.hasNext()) {
               UsageStats it = (UsageStats)iterator.next();
               if (Intrinsics.areEqual(packageIn, it.getPackageName())) {
                  Intrinsics.checkNotNullExpressionValue(it, StringDecoder2.decode(""));
                  result.add(it);
               }
            }
         }

         return result;
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Because of type erasure, the cast does not check anything, so the original throwable is
      // thrown without being wrapped. The declared return type lets callers write `throw
      // rethrow(e)`.
      throw (T) thrown;
   }
}
