/*
 * Routes app launches and notification taps to the right screen. The public launch methods all end
 * in launchMainScreen. It hands the current intent's action extra to GuideToAppHelper, then starts
 * MainActivity if one is tracked, otherwise the package launch intent or StartActivity, and copies
 * all extras across. handleIntent reads a MainActivity's intent, caches its action as the
 * notification tag and opens the tab, page or dialog that action selects. The other members read
 * notification extras and cancel posted notifications through the system NotificationManager,
 * which is only looked up once MainApp is initialized.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.callevex.resea.MainApp;
import com.callevex.resea.main.MainActivity;
import com.callevex.resea.splash.StartActivity;

import java.lang.reflect.Method;

/**
 * 通知管理器
 */
public final class NotificationControl {

    /**
     * Single shared instance; the constructor is private, so every caller goes through INSTANCE
     * and shares its static state.
     */
    public static final NotificationControl INSTANCE = new NotificationControl();

    /**
     * 通知点击是否已处理
     */
    private static boolean handled;

    /**
     * 当前通知的标识
     */
    private static String notificationTag;


    private static final String logTag = StringDecoder2.decode("");

    private NotificationControl() {
    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * 刷新App
     *
     * @param activity 操作Activity
     */
    public final void relaunchApp(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
        // relaunchApp, restartApp, reopenApp and resumeApp each only check the argument and
        // delegate here, so the activity's own intent decides what gets started.
        launchMainScreen(activity);
    }

    /**
     * 重启App
     *
     * @param activity 操作Activity
     */
    public final void restartApp(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
        launchMainScreen(activity);
    }

    /**
     * 重开App
     *
     * @param activity 操作Activity
     */
    public final void reopenApp(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
        launchMainScreen(activity);
    }

    /**
     * 恢复App
     *
     * @param activity 操作Activity
     */
    public final void resumeApp(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
        launchMainScreen(activity);
    }

    /**
     * 处理通知点击，按通知的标识上报后启动主页
     *
     * @param activity 操作Activity
     */
    public final void onNotificationClicked(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
        Bundle extras = activity.getIntent().getExtras();
        // The id stays 0 when the intent has no extras bundle or no int under that key.
        int id = 0;
        if (extras != null) {
            id = extras.getInt(StringDecoder2.decode(""), 0);
        }
        // Without extras, null is compared to the default tag's key, so unless that key is null
        // such a tap is reported through reportOtherTag.
        if (Intrinsics.areEqual(extras != null ? extras.getString(StringDecoder2.decode("")) : null,
                Tag.Companion.getDefault().getKey())) {
            NotificationReporter.INSTANCE.reportDefaultTag(id);
        } else {
            NotificationReporter.INSTANCE.reportOtherTag(id);
        }
        // Reporting happens first, then the same launch path as relaunchApp.
        launchMainScreen(activity);
    }

    /**
     * 启动主页
     *
     * @param activity 操作Activity
     */
    public final void launchMainScreen(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
        final Intent curIntent = activity.getIntent();
        // 设置刷新待操作
        String action = curIntent.getStringExtra(StringDecoder2.decode(""));
        GuideToAppHelper.INSTANCE.setPendingAction(action);

        Intent intent = null;
        // A tracked MainActivity is targeted directly; otherwise the app is started from its
        // launcher entry.
        if (isActivityAlive(MainActivity.class)) {
            intent = new Intent(activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        } else {
            // 获取启动Activity
            final String packageName = activity.getPackageName();
            // A null result means the package has no launch entry or the lookup threw, and
            // StartActivity is the fallback.
            intent = getLaunchIntent(activity, packageName);
            if (intent == null) {
                intent = new Intent(activity, StartActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            }
        }
        // All extras of the incoming intent, including the action read above, are copied to
        // whichever intent was chosen.
        intent.putExtras(curIntent);
        activity.startActivity(intent);
    }

    /**
     * 应用是否存活状态
     *
     * @param activityClass
     */
    public final boolean isActivityAlive(final Class<?> activityClass) {
        Intrinsics.checkNotNullParameter(activityClass, StringDecoder2.decode(""));
        // Any Throwable from ActivityTracker counts as not alive, which sends launchMainScreen
        // down the launch-intent path.
        try {
            boolean result = ActivityTracker.INSTANCE.hasActivityOf(activityClass);
            return result;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 启动App的Intent
     *
     * @param packageName 应用的包名
     * @param context     上下文
     */
    public final Intent getLaunchIntent(final Context context, final String packageName) {
        Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(packageName, StringDecoder2.decode(""));
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = pm != null ? pm.getLaunchIntentForPackage(packageName) : null;
            if (intent != null) {
                // setFlags overwrites rather than adds, so NEW_TASK replaces any flags the package
                // manager put on the intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            return intent;
        } catch (Throwable e) {
            // Failures come back as null, the same as a package with no launcher entry.
            return null;
        }
    }


    /**
     * 通过反射调用系统服务的无参方法
     *
     * @param context 上下文
     */
    @SuppressLint("WrongConstant")
    public final void invokeServiceMethod(final Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
        try {
            // Looks up a system service and a public no-argument method on its runtime class by
            // name, then invokes it. Any exception is printed and swallowed, including the
            // NullPointerException from a missing service or a NoSuchMethodException.
            Object service = context.getSystemService(StringDecoder2.decode(""));
            Method method = service.getClass().getMethod(StringDecoder2.decode(""));
            Intrinsics.checkExpressionValueIsNotNull(method, StringDecoder2.decode(""));
            method.invoke(service);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 获取通知的标识
     */
    public final String getNotificationTag() {
        return notificationTag;
    }

    /**
     * 查找通知的标识
     *
     * @param tag 通知的标识
     */
    private int notificationIdOf(final String tag) {
        // The result goes straight to cancelByTag, which treats -1 as nothing to cancel.
        return ReportCodes.INSTANCE.getCode(tag);
    }

    /**
     * 验证是否是通知的Intent
     *
     * @param intent 需要验证的Intent
     */
    public final boolean isNotificationIntent(final Intent intent) {
        Intrinsics.checkNotNullParameter(intent, StringDecoder2.decode(""));
        // Returns false when the extra is absent, which makes handleIntent stop early.
        return intent.getBooleanExtra(StringDecoder2.decode(""), false);
    }

    /**
     * 验证是否是通知的Intent
     *
     * @param intent 需要验证的Intent
     */
    public final boolean isFromNotification(final Intent intent) {
        Intrinsics.checkNotNullParameter(intent, StringDecoder2.decode(""));
        return intent.getBooleanExtra(StringDecoder2.decode(""), false);
    }

    /**
     * 获取Intent中通知的ID
     *
     * @param intent Intent
     * @return 通知的ID，如果不存在时，返回-1
     */
    public final int getNotificationId(final Intent intent) {
        Intrinsics.checkNotNullParameter(intent, StringDecoder2.decode(""));
        // -1 is the absent marker that cancelById ignores.
        return intent.getIntExtra(StringDecoder2.decode(""), -1);
    }

    /**
     * 根据通知的ID取消通知<br>
     *
     * @param notificationId 通知的标识
     */
    public final void cancelById(int notificationId) {
        // Nothing is cancelled for -1, or when the manager is null because MainApp is not
        // initialized yet.
        if (notificationId != -1) {
            final NotificationManager manager = getNotificationManager();
            if (manager != null) {
                manager.cancel(notificationId);
            }
        }
    }

    /**
     * 根据通知的标识取消对应的通知
     *
     * @param tag 通知的标识
     */
    public final void cancelByTag(final String tag) {
        Intrinsics.checkNotNullParameter(tag, StringDecoder2.decode(""));
        int notificationId = notificationIdOf(tag);
        // Same guards as cancelById, applied after mapping the tag to an id.
        if (notificationId != -1) {
            final NotificationManager manager = getNotificationManager();
            if (manager != null) {
                manager.cancel(notificationId);
            }
        }
    }

    private NotificationManager getNotificationManager() {
        MainApp.Companion companion = MainApp.Companion;
        // Returns null until MainApp is initialized, so cancel calls made that early do nothing
        // instead of touching a context that is not there.
        if (!companion.isInitialized()) {
            return null;
        }
        final Object instance = companion.getContext().getSystemService(StringDecoder2.decode(""));
        // A null service throws here, so only the uninitialized case yields null.
        if (instance == null) {
            throw new NullPointerException(StringDecoder2.decode(""));
        }
        return (NotificationManager) instance;
    }

    /**
     * 处理Intent
     *
     * @param activity 操作的Activity
     */
    public final void handleIntent(final MainActivity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
        // Cleared on every call, before any check.
        handled = false;

        Intent intent = activity.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, StringDecoder2.decode(""));
        // 验证是否是通知点击事件
        if (!isNotificationIntent(intent)) {
            return;
        }
        // 移除标识
        intent.removeExtra(StringDecoder2.decode(""));
        // 获取点击事件对应的标识
        String action = intent.getStringExtra(StringDecoder2.decode(""));
        // 缓存通知Tag
        if (StringDecoder2.decode("").equals(action)) {
            notificationTag = null;
        } else {
            notificationTag = action;
        }
        if (action == null) {
            return;
        }
        // hashCode only narrows to a case. Each case still compares the full string with equals,
        // because different strings can share a hash, and a mismatch breaks out without acting.
        switch (action.hashCode()) {
            case -2138785564:
                if (action.equals(StringDecoder2.decode(""))) {
                    activity.openMyAppsTab();
                }
                break;

            case -2034315893:
                if (action.equals(StringDecoder2.decode(""))) {
                    // One section value opens page 1; any other value, including a missing extra,
                    // takes the openPageDefault path.
                    final String section = intent.getStringExtra(StringDecoder2.decode(""));
                    if (StringDecoder2.decode("").equals(section)) {
                        activity.openPage(1);
                    } else {
                        MainActivity.openPageDefault(activity, 0, 1, null);
                    }
                }
                break;

            case -1775294752:
                if (action.equals(StringDecoder2.decode(""))) {
                    activity.openMyAppsTab();
                }
                break;

            case -1620056628:
                if (action.equals(StringDecoder2.decode(""))) {
                    SpinDialog.Companion.showIfNeeded(activity);
                }
                break;

            // No equals check and no action, so any action with this hash leaves the screen as it
            // is.
            case -347124400:
                // 该通知无需跳转
                break;

            case 903537305:
                if (action.equals(StringDecoder2.decode(""))) {
                    activity.selectRedeemTabOnStart();
                    // The claim job is only started when the intent carries an id, -1 meaning
                    // absent. launchDefault returns at once and the job runs on the app-wide
                    // scope.
                    final int notificationId = intent.getIntExtra(StringDecoder2.decode(""), -1);
                    if (notificationId != -1) {
                        // 触发领取
                        CoroutineBuildersKt.launchDefault(
                                AppCoroutineScope.INSTANCE,
                                AppDispatchers.getDefaultScope(),
                                null,
                                new NotificationJob(activity, notificationId, null),
                                2,
                                null);
                    }
                }
                break;

            case 963410549:
                if (action.equals(StringDecoder2.decode(""))) {
                    activity.selectRedeemTabOnStart();
                }
                break;

            case 1870260678:
                if (action.equals(StringDecoder2.decode(""))) {
                    activity.openMyAppsTab();
                }
                break;

            case 1987283877:
                if (action.equals(StringDecoder2.decode(""))) {
                    MainActivity.openPageDefault(activity, 0, 1, null);
                }
                break;

            case 1987283881:
                if (action.equals(StringDecoder2.decode(""))) {
                    MainActivity.openPageDefault(activity, 0, 1, null);
                }
                break;

            case 1987283893:
                if (action.equals(StringDecoder2.decode(""))) {
                    final String section = intent.getStringExtra(StringDecoder2.decode(""));
                    if (StringDecoder2.decode("").equals(section)) {
                        activity.openPage(1);
                    } else {
                        MainActivity.openPageDefault(activity, 0, 1, null);
                    }
                }
                break;

            default:
                break;
        }

    }
}
