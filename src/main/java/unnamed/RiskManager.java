/*
 * Provides the singleton entry points for the risk flows: each public check launches one of the
 * coroutine state machines on the app coroutine scope and returns at once, while checkRiskSafe
 * reads a shared withdraw flag and restarts the app when it is clear. Log calls go through a
 * static pair that first asks whether logging is on, so callers can skip building messages.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RiskManager {

    private static final String TAG = StringDecoder2.decode("");
    public static final RiskManager INSTANCE = new RiskManager();
    /**
     * Shared flag exposed through getWithdrawInProgress; within this class it is only read, by
     * checkRiskSafe.
     */
    private static final AtomicBoolean withdrawInProgress = new AtomicBoolean(false);

    private RiskManager() {}

    public final String getLogTag() { return AdFacade.INSTANCE.getVersion(); }

    // ==================== 公共 API ====================

    public final synchronized void scheduleRefresh(android.content.Context context, int interval) {
        Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));

        // synchronized covers only the launch; the coroutine body runs later on the default scope,
        // outside the lock.
        CoroutineBuildersKt.launchDefault(AppCoroutineScope.instance, AppDispatchers.getDefaultScope(), null, new RefreshCoroutine(context, interval, null), 2, null);
    }

    public final RiskLevel getRiskState() {
        return AdFacade.INSTANCE.getConfig();
    }

    /**
     * The third argument becomes RiskWithdrawCoroutine's onTrue field and callback its onFalse
     * field, securityToken is passed on as its placement id and lifecycleAction as its action; the
     * returned Job is the launched withdraw flow.
     */
    public final synchronized Job checkRiskWithdraw(
            final float amount,
            final String securityToken,
            Transform<? super Boolean, Sentinel> onFalse,
            ResultSupplier<Sentinel> lifecycleAction,
            Transform<? super Boolean, Sentinel> callback
    ) {
        Intrinsics.checkNotNullParameter(securityToken, StringDecoder2.decode(""));

        return CoroutineBuildersKt.launchDefault(AppCoroutineScope.instance, AppDispatchers.getDefaultScope(), null, new RiskWithdrawCoroutine(amount, securityToken, onFalse, callback, lifecycleAction, null), 2, null);
    }

    public final AtomicBoolean getWithdrawInProgress() {
        return withdrawInProgress;
    }

    /**
     * supplier1 runs when the fallback config is visible and the risk state is level 3, config
     * runs otherwise, as decided in RiskDepositCoroutine.
     */
    public final synchronized void checkRisk(ResultSupplier<Sentinel> supplier1, ResultSupplier<Sentinel> config) {
        CoroutineBuildersKt.launchDefault(AppCoroutineScope.instance, AppDispatchers.getDefaultScope(), null, new RiskDepositCoroutine(supplier1, config, null), 2, null);
    }

    public final synchronized boolean checkRiskSafe(android.content.Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));

        boolean inProgress = withdrawInProgress.get();

        RequestFactoryKt.createRequest(StringDecoder2.decode("")).withFirstStatus(inProgress ? 1 : 2).send();

        // Example: with the flag false the app is restarted and false is returned; with it true
        // only the report is sent and true is returned.
        if (!inProgress) {
            restartApp(context);
        }

        return inProgress;
    }

    public final void initRiskCheck(android.content.Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));

        AdFacade.INSTANCE.init(context);
    }

    public static final void log(RiskManager manager, String... values) {
        manager.logInternal(values);
    }

    /**
     * Callers test this before log so message strings are only concatenated when logging is
     * enabled.
     */
    public static final boolean isLogActive(RiskManager manager) {
        return manager.isLogEnabled();
    }

    // ==================== 内部工具方法 ====================

    private final boolean isLogEnabled() { return AppLog2.isEnabled(); }

    // Finishes the current activity, relaunches the app and ends this process
    private final void restartApp(android.content.Context context) {
        try {
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).finish();
            }
        } catch (Throwable ignored) {
        }

        try {
            android.content.Intent launchIntent = context.getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName());
            // A missing launch intent throws here; the catch below prints it and the process is
            // not killed.
            Intrinsics.checkNotNull(launchIntent);
            launchIntent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(launchIntent);
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private final void logInternal(String... values) {
        if (isLogEnabled()) {
            AppLog2.debugMulti(Arrays.copyOf(values, values.length));
        }
    }
}
