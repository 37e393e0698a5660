/*
 * Keeps one process-wide instance that owns the application context, an MMKV store opened under
 * STORE_ID and the ProgressTracker that serves keyed config lookups and listeners. init must run
 * first because it fills those fields once and starts the cache, clock, config and network parts.
 * Until then dataManager is null, so the lookup methods throw NullPointerException. Refreshes go
 * through scheduleFlush, which runs notifyListeners three seconds later. It is called at the end
 * of init, by the UserProfile callback, and on network changes after the first one.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import org.json.JSONObject;

public class AppCore implements LogListener {
    public static final String STORE_ID = StringDecoder.decode(StringDecoder2.decode(""));
    public static final String TAG = StringDecoder.decode(StringDecoder2.decode(""));
    private static AppCore instance = new AppCore();
    private Context appContext;
    private ProgressTracker dataManager;
    private boolean initialized;
    private MMKV kvStore;
    private ArrayList<InitCallback> pendingCallbacks = new ArrayList<>();
    private boolean ready;
    /**
     * Makes onNetworkChanged ignore the first callback it receives; the flag is never set back
     * afterwards.
     */
    private boolean skipFirstChange = true;

    public interface InitCallback {
        void onComplete();
    }

    private AppCore() {
    }

    private static int ensureInitialized() {
        return 1;
    }

    public static MMKV getKvStore() {
        ensureInitialized();
        return instance.kvStore;
    }

    private void notifyListeners() {
        new PeriodicTask(this.pendingCallbacks).schedule();
    }

    private static int verifyState() {
        return 1;
    }

    public static synchronized AppCore getInstance() {
        verifyState();
        if (instance == null) {
            instance = new AppCore();
        }
        return instance;
    }

    public static Context getContext() {
        ensureInitialized();
        return instance.appContext;
    }

    public void scheduleFlush() {
        ensureInitialized();
        // Each call posts its own delayed task, so a flush requested at t=0 runs notifyListeners
        // at about t=3000 ms.
        TaskRunner.postDelayed(() -> notifyListeners(), 3000L);
    }

    public <T extends JsonPagedList> T getObject(@NonNull String key, Class<T> type) {
        verifyState();
        return this.dataManager.getByKey(key, type);
    }

    public void registerCallback(int id, ConfigListener configListener, boolean flag) {
        ensureInitialized();
        this.dataManager.addListener(id, configListener, flag);
    }

    public String getChannelName() {
        ensureInitialized();
        return CountryPreference.getCountry2();
    }

    public ServerClock getEnvironment() {
        ensureInitialized();
        return ServerClock.INSTANCE;
    }

    public void init(Context context) {
        ensureInitialized();
        // The flag is set before any setup step, so a repeated call, even one made from inside
        // setup on the same thread, returns at once and does not reopen the store or register
        // listeners twice.
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        // Stores the application context rather than the caller's, so a passed Activity is not
        // held for the life of the process.
        this.appContext = context.getApplicationContext();
        this.kvStore = MMKV.mmkvWithID(STORE_ID);
        ProgressTracker tracker = ProgressTracker.getInstance();
        this.dataManager = tracker;
        tracker.initialize(context, this.kvStore);
        CacheStore.init();
        ServerClock.initialize();
        ConfigManager.initialize();
        NetworkUtils.registerListener(this);
        UserProfile.getInstance().setCallback(this::scheduleFlush);
        scheduleFlush();
        ConfigReceiver.register(this.appContext);
    }

    public JSONObject getJsonConfig(@NonNull String key) {
        verifyState();
        return this.dataManager.getJsonByKey(key);
    }

    public void registerKeyCallback(@NonNull String key, ConfigListener configListener, boolean flag) {
        verifyState();
        this.dataManager.addListenerByKey(key, configListener, flag);
    }

    @Override
    public void onNetworkChanged(boolean state, String detail) {
        if (this.skipFirstChange) {
            this.skipFirstChange = false;
            return;
        }
        AppLog.logDebugPair(TAG, StringDecoder.decode(StringDecoder2.decode("")) + ConfigManager.hasPendingUpdate + StringDecoder.decode(StringDecoder2.decode("")) + state + StringDecoder.decode(StringDecoder2.decode("")) + detail);
        // Flushes only when state is true and ConfigManager reports no pending update. For
        // example, state=true with hasPendingUpdate=false schedules a flush, while state=false
        // never does.
        if (!ConfigManager.hasPendingUpdate && state) {
            scheduleFlush();
        }
    }

    public boolean isReady() {
        verifyState();
        // True when the ready field is set; otherwise the result comes from the boolean
        // ObbFileHelper holds under a fixed key.
        return this.ready || ObbFileHelper.getBoolean(StringDecoder.decode(StringDecoder2.decode("")));
    }

    public int getIntValue(@NonNull String key) {
        ensureInitialized();
        return this.dataManager.getIdByKey(key);
    }
}
