/*
 * Keeps a persisted set of pending payment ids in MMKV, storing each id's pay time and delay under
 * keys derived from the id. addPending records an id at most once. The background loop reads these
 * entries on a 30000 ms interval and drops due ones through removeFromPending. checkShowDialog
 * launches dialog display on the IO dispatcher; it is reached from handleDelayedPay while an
 * activity is resumed, or from findToCheckShow, which scans repository items. The static ...Of
 * methods give the coroutine classes access to the private members.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public final class DelayToPayManager {
    private static final String LOG_TAG = StringDecoder.decode("");
    private static final String CHECK_TAG = StringDecoder.decode("");
    private static final String PENDING_IDS_KEY = StringDecoder.decode("");
    public static final DelayToPayManager INSTANCE = new DelayToPayManager();
    private static final ValueSupplier mmkvHolder$delegate = ConfigFactory.create(MmkvFactory.INSTANCE);
    /**
     * Reading this value runs StartupInit.invoke, which starts the loop and yields true.
     */
    private static final ValueSupplier startupFlag$delegate = ConfigFactory.create(StartupInit.INSTANCE);

    private DelayToPayManager() {
    }

    private final MMKV getMmkv() {
        Object value = mmkvHolder$delegate.getValue();
        return (MMKV) value;
    }

    private final boolean checkStartup() {
        return ((Boolean) startupFlag$delegate.getValue()).booleanValue();
    }

    private final HashSet<String> getPendingIds() {
        // A missing key becomes an empty set. The result is a HashSet that removeId edits and then
        // writes back.
        Set<String> set = getMmkv().getStringSet(PENDING_IDS_KEY, null);
        if (set == null) set = new HashSet<>();
        return CollectionUtils2.toHashSet(set);
    }

    // Starts the background loop that re-checks the pending ids.
    private final void startLoop() {
        // The 30000 in this log text matches the 30000 ms interval passed to LoopCoroutine, so the
        // two should be changed together.
        String log = StringDecoder.decode("") + "30000" + StringDecoder.decode("");
        AppLog2.debug(LOG_TAG, log);
        CoroutineBuildersKt.launchDefault(AppCoroutineScope.instance, null, null, new LoopCoroutine(30000L, null), 3, null);
    }

    private final long getPayTime(long id) {
        String key = String.valueOf(id);
        MMKV mmkv = this.getMmkv();
        // The pay time is stored under the bare id string; 0 is returned when nothing was saved.
        return mmkv.getLong(key, 0L);
    }

    private final long getPayDelay(long id) {
        String key = String.valueOf(id);
        // The delay key is the id string with a suffix appended. A result of 0 means no delay is
        // stored, and the loop then falls back to getConfigDelay.
        return this.getMmkv().getLong(key + StringDecoder.decode(""), 0L);
    }

    private final void checkShowDialog(PayItem item) {
        // A null item is only logged and no coroutine is launched.
        if (item == null) {
            AppLog2.debug(LOG_TAG, StringDecoder.decode(""));
        } else {
            CoroutineBuildersKt.launchDefault(AppCoroutineScope.instance, AppDispatchers.getIoDispatcher(), null, new CheckDialogCoroutine(item, null), 2, null);
        }
    }

    /**
     * These static bridges let LoopCoroutine and FindToCheckCoroutine reach the private members.
     */
    public static final HashSet pendingIdsOf(DelayToPayManager $this) {
        return $this.getPendingIds();
    }

    public static final long getPayTimeOf(DelayToPayManager $this, long id) {
        return $this.getPayTime(id);
    }

    public static final long getPayDelayOf(DelayToPayManager $this, long id) {
        return $this.getPayDelay(id);
    }

    public static final void removeFromPending(DelayToPayManager $this, long id) {
        $this.removeId(id);
    }

    public static final void checkShowDialogOf(DelayToPayManager $this, PayItem item) {
        $this.checkShowDialog(item);
    }

    public static final void startLoopOf(DelayToPayManager $this) {
        $this.startLoop();
    }

    public final boolean isPending(long id) {
        // The persisted set is read again on every call; nothing is kept in memory.
        HashSet<String> set = this.getPendingIds();
        return set.contains(String.valueOf(id));
    }

    public final void ensureStarted() {
        // Reading the lazy value starts the loop on first access.
        this.checkStartup();
    }

    public final int getConfigDelay() {
        JSONObject cfg = FeedbackMailHelper.INSTANCE.getPendingConfig();
        // With no pending config, or with the key absent, the fallback is 0, so an item with no
        // stored delay becomes due at its pay time.
        return cfg == null ? 0 : cfg.optInt(StringDecoder.decode(""), 0);
    }

    /**
     * Returns false and writes nothing if the id is already pending, so the first pay time and
     * delay are kept. Otherwise it stores the id, pay time and delay and returns true. Negative
     * delays are clamped, so -500 becomes 0, and a stored 0 later makes the loop use
     * getConfigDelay.
     */
    public final boolean addPending(long id, long payTime, long delay) {
        MMKV mmkv = this.getMmkv();
        Set<String> set = mmkv.getStringSet(PENDING_IDS_KEY, null);
        if (set == null) set = new HashSet<>();
        String key = String.valueOf(id);
        long clampedDelay = Math.max(0L, delay);
        if (set.contains(key)) {
            return false;
        }
        set.add(key);
        this.getMmkv().putStringSet(PENDING_IDS_KEY, set);
        this.getMmkv().putLong(key, payTime);
        this.getMmkv().putLong(key + StringDecoder.decode(""), clampedDelay);
        AppLog2.debug(LOG_TAG, StringDecoder.decode("") + id + StringDecoder.decode("") + payTime + StringDecoder.decode("") + clampedDelay);
        return true;
    }

    public final void handleDelayedPay(PayItem item) {
        // With an activity resumed the dialog is shown at once; otherwise a notification send is
        // scheduled instead.
        if (ActivityTracker.INSTANCE.isResumed()) {
            AppLog2.debug(LOG_TAG, StringDecoder.decode(""));
            this.checkShowDialog(item);
        } else {
            AppLog2.debug(LOG_TAG, StringDecoder.decode(""));
            NotifyManager.INSTANCE.scheduleInitialSend();
        }
    }

    /**
     * Removes the id from the set and deletes both its pay-time and delay keys, so a later
     * addPending for the same id starts from scratch.
     */
    private final void removeId(long id) {
        String key = String.valueOf(id);
        HashSet<String> ids = this.getPendingIds();
        ids.remove(key);
        this.getMmkv().putStringSet(PENDING_IDS_KEY, ids);
        this.getMmkv().remove(key);
        this.getMmkv().remove(key + StringDecoder.decode(""));
    }

    public final void findToCheckShow() {
        // Nothing is launched while PaymentScheduler reports the feature disabled.
        if (!PaymentScheduler.isEnabledFor$default(PaymentScheduler.INSTANCE, null, 1, null)) {
            return;
        }
        CoroutineBuildersKt.launchDefault(AppCoroutineScope.instance, AppDispatchers.getDefaultScope(), null, new FindToCheckCoroutine(null), 2, null);
    }
}
