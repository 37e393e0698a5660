/*
 * Singleton that coordinates risk-level lookups against a lazily created device-id client. init
 * stores the application context, marks the manager started, registers a broadcast receiver and
 * launches RefreshStatus. Each public query method launches a coroutine body that checks the
 * started flag and the MmkvPreferences enabled preference before it fetches a level. Shared state
 * lives in four AtomicBooleans and in MmkvPreferences, which holds the enabled preference, the
 * active flag, the stored strategy code and a debug override code. updateStrategy lets the stored
 * strategy move only forward along the order level0, level1, level4, level2, level3.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RiskStrategyManager {

    public static final RiskStrategyManager instance = new RiskStrategyManager();
    /**
     * A second name for the same object, so both fields refer to one instance.
     */
    public static final RiskStrategyManager INSTANCE = instance;

    /**
     * Set once by init. getAppContext throws until then.
     */
    private static Context appContext;

    /**
     * The tag passed to DebugLogKt.error, and the second constructor argument of DeviceIdClient.
     */
    private static final String lockKey = Strings2.decode("");

    /**
     * The single action that init registers for connectivityReceiver.
     */
    private static final String connectivityAction = Strings2.decode("");

    /**
     * Built on the first getManager call. DeviceIdClient needs appContext, so a first access
     * before init throws from getAppContext.
     */
    private static final ValueSupplier lazyManager = ConfigFactory.create(new Function0<DeviceIdClient>() {
        @Override
        public DeviceIdClient invoke() {
            DeviceIdClient manager = new DeviceIdClient(instance.getAppContext(), getLockKey());
            // ready becomes true only once the client exists. getRiskToken and RefreshStatus check
            // it, so neither ever forces creation.
            getReady().set(true);
            return manager;
        }
    });

    private static final AtomicBoolean started = new AtomicBoolean(false);

    /**
     * A separate flag from the MmkvPreferences enabled preference that access$getEnabled reads.
     */
    private static final AtomicBoolean enabled = new AtomicBoolean(false);

    private static final AtomicBoolean ready = new AtomicBoolean(false);

    /**
     * The last readiness value seen by RefreshStatus. Because it starts as true, an initial false
     * reading counts as a change.
     */
    private static final AtomicBoolean riskFlag = new AtomicBoolean(true);

    private static final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, Strings2.decode(""));
            if (intent != null) {
                // Only the decoded action triggers a refresh. A null intent or any other action is
                // ignored.
                if (Intrinsics.areEqual(Strings2.decode(""), intent.getAction())) {
                    RiskStrategyManager.access$onConnectivityChanged(RiskStrategyManager.instance, context);
                }
            }
        }
    };

    private RiskStrategyManager() {
    }

    // Debug-only strategy override kept in the settings; -1 means none is set.
    private final RiskLevel readCachedStrategy() {
        if (!DebugLogKt.isEnabled()) {
            return null;
        }
        // -1 is both the default passed to getLevel and the value setCachedStrategy stores for
        // null.
        int cachedStrategyCode = getSettings().getLevel(-1);
        if (cachedStrategyCode != -1) {
            RiskLevel strategy = RiskLevel.COMPANION.fromCode(cachedStrategyCode);
            // An override that maps to level0 is treated as no override.
            if (!Intrinsics.areEqual(strategy, RiskLevel.COMPANION.getLevel0())) {
                return strategy;
            }
        }
        return null;
    }

    /**
     * Reads the preference that every lookup body requires. refreshIfNeeded turns it on.
     */
    private final boolean isEnabled() {
        return MmkvPreferences.instance.isEnabled();
    }

    private final DeviceIdSource getManager() {
        return (DeviceIdSource) lazyManager.getValue();
    }

    private final boolean isBlockedStrategy(RiskLevel level) {
        // Levels 1 to 4 are the only ones offered for storage. level0 and any other value are not.
        if (Intrinsics.areEqual(level, RiskLevel.COMPANION.getLevel1()) || Intrinsics.areEqual(level, RiskLevel.COMPANION.getLevel2()) || Intrinsics.areEqual(level, RiskLevel.COMPANION.getLevel3()) || Intrinsics.areEqual(level, RiskLevel.COMPANION.getLevel4())) {
            return true;
        }
        return false;
    }

    /**
     * There are three outcomes. Before init, it returns an empty placeholder job. After init with
     * the preference off, it turns the preference on and returns getManager().init(), which also
     * forces the lazy client into existence. In every other case it returns another empty
     * placeholder.
     */
    public final synchronized Job refreshIfNeeded() {
        Job launchDefault;
        if (!started.get()) {
            launchDefault = CoroutineLauncher.launchDefault(AppCoroutineScope.instance, AppDispatchers.getDefaultScope(), null, new RiskStrategyManager$StartPlaceholder(null), 2, null);
        } else if (!getSettings().isEnabled()) {
            getSettings().setEnabled(true);
            launchDefault = this.getManager().init();
        } else {
            launchDefault = CoroutineLauncher.launchDefault(AppCoroutineScope.instance, AppDispatchers.getDefaultScope(), null, new RiskStrategyManager$RefreshPlaceholder(null), 2, null);
        }
        return launchDefault;
    }

    public final Context getAppContext() {
        Context context = appContext;
        if (context != null) {
            return context;
        }
        // Intrinsics.throwUninitializedPropertyAccessException throws, so the return below is not
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException(Strings2.decode(""));
        return null;
    }

    public final MmkvPreferences getSettings() {
        return MmkvPreferences.instance;
    }

    /**
     * Writes the debug override that readCachedStrategy reads. null clears it by storing -1.
     */
    public final void setCachedStrategy(RiskLevel level) {
        MmkvPreferences settings = getSettings();
        if (level == null) {
            settings.setLevel(-1);
        } else {
            settings.setLevel(level.getCode());
        }
    }

    /**
     * The started check runs under the lock, so concurrent calls register the receiver and launch
     * RefreshStatus only once. Later calls do nothing, even when given another context.
     */
    public final synchronized void init(Context context) {
        Intrinsics.checkNotNullParameter(context, Strings2.decode(""));
        if (!started.get()) {
            // The application context is kept rather than the one passed in, which may have a
            // shorter lifetime.
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, Strings2.decode(""));
            appContext = applicationContext;
            started.set(true);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(connectivityAction);
            context.registerReceiver(connectivityReceiver, intentFilter);
            // Samples readiness once at start. Later samples come from connectivityReceiver.
            this.refreshStatus(context);
            // Logs a summary that includes the label of the current debug override, or a decoded
            // fallback when none is set.
            DebugLogKt.error(lockKey, new Transform() {
                @Override
                public Object invoke(Object o) {
                    StringBuilder $this$error = (StringBuilder) o;
                    Intrinsics.checkNotNullParameter($this$error, Strings2.decode(""));
                    $this$error.append(" \n");
                    $this$error.append(Strings2.decode(""));
                    $this$error.append("\n");
                    $this$error.append(Strings2.decode(""));
                    $this$error.append("\n");
                    StringBuilder strategyLine = new StringBuilder().append(Strings2.decode(""));
                    RiskLevel level = RiskStrategyManager.access$readCachedStrategy(RiskStrategyManager.instance);
                    String label;
                    if (level == null || (label = level.getLabel()) == null) {
                        label = Strings2.decode("");
                    }
                    $this$error.append(strategyLine.append(label).toString());
                    $this$error.append("\n");
                    $this$error.append(Strings2.decode(""));
                    return Sentinel.instance;
                }
            });
        }
    }

    private final void refreshStatus(Context context) {
        CoroutineLauncher.launchDefault(AppCoroutineScope.instance, AppDispatchers.getDefaultScope(), null, new RiskStrategyManager$RefreshStatus(null), 2, null);
    }

    /**
     * A debug override wins. Otherwise the stored code is read with level0's code as the default,
     * so an empty store yields level0.
     */
    public final synchronized RiskLevel getCurrentStrategy() {
        if (DebugLogKt.isEnabled() && readCachedStrategy() != null) {
            RiskLevel cached = readCachedStrategy();
            Intrinsics.checkNotNull(cached);
            return cached;
        }
        return RiskLevel.COMPANION.fromCode(getSettings().getCount(RiskLevel.COMPANION.getLevel0().getCode()));
    }

    // Decides whether newStrategy may replace the current one before storing it.
    private final synchronized void updateStrategy(RiskLevel newStrategy) {
        // The current strategy includes any debug override. With an override set, the comparison
        // therefore uses the override, while an accepted level is still written to the stored
        // code.
        RiskLevel level2 = getCurrentStrategy();
        // A holder, so that the logging lambda can read the decision.
        BooleanHolder value = new BooleanHolder();
        // The allowed moves follow the order level0, level1, level4, level2, level3. For example,
        // a current level4 accepts level2 or level3 but rejects level1, and level3 accepts
        // nothing. A current level outside these five leaves the holder at its initial value.
        if (Intrinsics.areEqual(level2, RiskLevel.COMPANION.getLevel0())) {
            value.value = true;
        } else if (Intrinsics.areEqual(level2, RiskLevel.COMPANION.getLevel1())) {
            value.value = CollectionUtils2.asList(new RiskLevel[]{RiskLevel.COMPANION.getLevel4(), RiskLevel.COMPANION.getLevel2(), RiskLevel.COMPANION.getLevel3()}).contains(newStrategy);
        } else if (Intrinsics.areEqual(level2, RiskLevel.COMPANION.getLevel4())) {
            value.value = CollectionUtils2.asList(new RiskLevel[]{RiskLevel.COMPANION.getLevel2(), RiskLevel.COMPANION.getLevel3()}).contains(newStrategy);
        } else if (Intrinsics.areEqual(level2, RiskLevel.COMPANION.getLevel2())) {
            value.value = CollectionUtils2.asList(new RiskLevel[]{RiskLevel.COMPANION.getLevel3()}).contains(newStrategy);
        } else if (Intrinsics.areEqual(level2, RiskLevel.COMPANION.getLevel3())) {
            value.value = false;
        }
        // The log records the decision and both levels before anything is written.
        DebugLogKt.error(lockKey, new Transform() {
            @Override
            public Object invoke(Object o) {
                StringBuilder $this$error = (StringBuilder) o;
                Intrinsics.checkNotNullParameter($this$error, Strings2.decode(""));
                $this$error.append(" \n");
                $this$error.append(Strings2.decode(""));
                $this$error.append("\n");
                $this$error.append(new StringBuilder().append(Strings2.decode("")).append(Strings2.decode(value.value ? "" : "")).toString());
                $this$error.append("\n");
                $this$error.append(Strings2.decode("") + String.valueOf(level2) + Strings2.decode("") + String.valueOf(newStrategy) + " ");
                $this$error.append("\n");
                $this$error.append(Strings2.decode(""));
                return Sentinel.instance;
            }
        });
        // Only an accepted level is written, through setCount, which is the value
        // getCurrentStrategy reads back.
        if (value.value) {
            getSettings().setCount(newStrategy.getCode());
        }
    }

    /**
     * Each query method holds the lock only while launching. The body runs later on the default
     * scope, so the lock does not cover the lookup itself.
     */
    public final synchronized Job onUserTask(String name, String value, RiskStrategyListener listener) {
        Intrinsics.checkNotNullParameter(name, Strings2.decode(""));
        Intrinsics.checkNotNullParameter(value, Strings2.decode(""));
        return CoroutineLauncher.launchDefault(AppCoroutineScope.instance, AppDispatchers.getDefaultScope(), null, new RiskStrategyManager$OnUserTask(listener, name, value, null), 2, null);
    }

    public final synchronized Job onUserLogin(RiskStrategyListener listener) {
        return CoroutineLauncher.launchDefault(AppCoroutineScope.instance, AppDispatchers.getDefaultScope(), null, new RiskStrategyManager$OnUserLogin(listener, null), 2, null);
    }

    public final synchronized Job queryRiskStatus(RiskStrategyListener listener) {
        return CoroutineLauncher.launchDefault(AppCoroutineScope.instance, AppDispatchers.getDefaultScope(), null, new RiskStrategyManager$QueryRiskStatus(listener, null), 2, null);
    }

    public final synchronized Job reportEvent(float size, String text, RiskStrategyListener listener) {
        Intrinsics.checkNotNullParameter(text, Strings2.decode(""));
        return CoroutineLauncher.launchDefault(AppCoroutineScope.instance, AppDispatchers.getDefaultScope(), null, new RiskStrategyManager$ReportEvent(listener, size, text, null), 2, null);
    }

    /**
     * Returns the device id only after init and after the lazy client exists, and an empty string
     * otherwise. It never triggers creation of the client.
     */
    public final synchronized String getRiskToken() {
        if (started.get() && ready.get()) {
            return getManager().getDeviceId();
        }
        return "";
    }

    /**
     * Bridges that let the coroutine body classes reach private members. access$applyStrategy runs
     * updateStrategy, and access$onConnectivityChanged runs refreshStatus.
     */
    public static final boolean access$getEnabled(RiskStrategyManager $this) {
        return $this.isEnabled();
    }

    public static final RiskLevel access$readCachedStrategy(RiskStrategyManager $this) {
        return $this.readCachedStrategy();
    }

    public static final boolean access$isBlockedStrategy(RiskStrategyManager $this, RiskLevel level2) {
        return $this.isBlockedStrategy(level2);
    }

    public static final void access$applyStrategy(RiskStrategyManager $this, RiskLevel level2) {
        $this.updateStrategy(level2);
    }

    public static final void access$onConnectivityChanged(RiskStrategyManager $this, Context context) {
        $this.refreshStatus(context);
    }

    public static final AtomicBoolean getRiskFlag() {
        return riskFlag;
    }

    public static final AtomicBoolean getReady() {
        return ready;
    }

    public static final DeviceIdSource access$getManager(RiskStrategyManager $this) {
        return $this.getManager();
    }

    public static final AtomicBoolean getEnabled() {
        return enabled;
    }

    public static final String getLockKey() {
        return lockKey;
    }

    public static final AtomicBoolean getStarted() {
        return started;
    }
}
