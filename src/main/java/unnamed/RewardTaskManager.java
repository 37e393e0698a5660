/*
 * Keeps one shared instance that builds the reward task items shown to the user and moves stored
 * redeem records through their states. A background handler thread runs tickRunnable about once a
 * second. Each tick refreshes the network flag and may auto-claim the timed record. It then builds
 * items with the limit, withdraw or regular builder, merges in the scheduler's items, keeps a
 * single highlighted item, sorts the list and notifies listeners on the main thread.
 * buildTaskConfigs fills the static timedConfig, withdrawConfig, linkedConfig and
 * instantCashSteps, which the builders and the redeem paths then read. The running timed record is
 * cached in cachedRecord and mirrored as JSON in the store, and redeem records are saved through
 * the store after each state change.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import com.android.mdl.inner_notification.InnerNotificationManager;
import com.funny.play.cash.rewards.R;
import com.callevex.resea.MainApp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class RewardTaskManager extends DefaultWrapper {
    /**
     * Set by start() and never cleared here; until it is true each tick only refreshes the enabled
     * flag and reschedules itself.
     */
    private static volatile boolean started;
    /**
     * The current unfinished timed record. It is read without a lock on the fast path of
     * getOrCreateRecord and written under the shared LOCK monitor, or through saveRecord.
     */
    private static LimitRecord cachedRecord;
    /**
     * The withdraw task config: a remote config whose duration is -1. Only buildTaskConfigs
     * assigns it, and only when such a config exists, so a later load without one keeps the old
     * value.
     */
    private static RewardTaskConfig withdrawConfig;
    private static int tickCount;
    /**
     * Rebuilt by preparePendingItem on every withdraw build. It holds the linked task's item until
     * the linked redeem exists or the store is revealed, and null otherwise.
     */
    private static PriceRule pendingItem;
    /**
     * Config named by the withdraw config's linkedTaskId. It is assigned only while the store is
     * not revealed, and its category is forced to daily.
     */
    private static RewardTaskConfig linkedConfig;
    private static boolean noticeShown;
    /**
     * The timed task config: the first remote config with a positive duration. Its presence makes
     * hasTimedTask true and makes the tick loop use the limit builder.
     */
    private static RewardTaskConfig timedConfig;
    /**
     * Read on the tick thread and written from other threads through setAutoClaimEnabled, which is
     * why it is volatile.
     */
    private static volatile boolean autoClaimEnabled;
    private static boolean withdrawSubmitted;
    private static boolean flagged;
    private static final String TAG = StringDecoder.decode("");
    public static final RewardTaskManager INSTANCE = new RewardTaskManager();
    /**
     * Lazy holder for the settings store. Every persisted value in this class, from the record
     * JSON to counters, account and redeem records, goes through it.
     */
    private static final ValueSupplier storeLazy = ConfigFactory.create(DefaultSettingsSupplier.INSTANCE);
    /**
     * Bound to the main looper so that listener dispatch and the notification publishers run on
     * the UI thread while list building stays on the tick thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Mirrors network connectivity. The tick refreshes it every second, and isEnabled gates the
     * redeem, withdraw and timed-record entry points on it.
     */
    private static AtomicBoolean enabled = new AtomicBoolean(false);
    private static final ValueSupplier listenerLazy = ConfigFactory.create(NewStateSupplier.INSTANCE);
    /**
     * Starts as a copy-on-write list, but each tick replaces it with the list the chosen builder
     * returned.
     */
    private static List<PriceRule> displayItems = new CopyOnWriteArrayList<>();
    // Rebuilds the visible task list once per second while the manager is started.
    private static final Runnable tickRunnable = new Runnable() {
        // Runs on the main thread through mainHandler; it tells registered UI listeners that a
        // fresh display list is ready.
        private static final void notifyListener() {
            RewardTaskManager.listenerOf(RewardTaskManager.INSTANCE).dispatchStart();
        }

        @Override
        public void run() {
            // compareAndSet against the value just read only fails if another thread changed the
            // flag between the two calls; otherwise this sets the flag to the current
            // connectivity.
            RewardTaskManager.getEnabledFlag().compareAndSet(RewardTaskManager.getEnabledFlag().get(),
                    NetworkChecker.isConnected(MainApp.Companion.getInstance()));
            if (RewardTaskManager.isStarted()) {
                // Auto-claim runs before the list is built, so a timed record whose time ran out
                // this second shows up as finished in the same tick.
                if (RewardTaskManager.isAutoClaimEnabled()) {
                    RewardTaskManager.autoClaimIfReady(RewardTaskManager.INSTANCE);
                }
                RewardTaskManager manager = RewardTaskManager.INSTANCE;
                List<PriceRule> list;
                // Builders are chosen by priority: a timed config wins over a withdraw config, and
                // the regular daily list is used only when neither exists.
                if (manager.hasTimedTask()) {
                    list = RewardTaskManager.fetchLimitItems(manager);
                } else if (manager.hasWithdrawTask()) {
                    // The counter advances only on ticks where the withdraw builder is chosen.
                    // With one tick per second, LoginDayTracker is refreshed about every ten
                    // seconds, for example on ticks 10, 20 and 30.
                    RewardTaskManager.setTickCount(RewardTaskManager.getTickCount() + 1);
                    if (RewardTaskManager.getTickCount() % 10 == 0) {
                        LoginDayTracker.INSTANCE.refresh();
                    }
                    list = RewardTaskManager.fetchWithdrawItems(manager);
                } else {
                    list = RewardTaskManager.fetchRegularItems(manager);
                }
                // Items whose refresh countdown reached zero are collected first and handled after
                // the loop, so updateItemState never runs while the same list is being walked.
                List<PriceRule> expired = new ArrayList<>();
                for (PriceRule item : list) {
                    if (item.getRefreshCountdown() <= 0) {
                        expired.add(item);
                    }
                }
                for (PriceRule item : expired) {
                    RewardTaskManager.applyItemState(RewardTaskManager.INSTANCE, item);
                }
                // Scheduler items go right after the first item when a withdraw task exists,
                // keeping the main withdraw item on top. For example, [withdraw, daily] plus [a,
                // b] becomes [withdraw, a, b, daily].
                Collection<PriceRule> collection = PaymentScheduler.INSTANCE.buildDisplayList();
                if (!collection.isEmpty()) {
                    boolean added = false;
                    if (RewardTaskManager.INSTANCE.hasWithdrawTask() && list.size() > 0) {
                        try {
                            list.addAll(1, collection);
                            added = true;
                        } catch (Exception e) {
                            // falls back to inserting at the head below
                        }
                    }
                    if (!added) {
                        list.addAll(0, collection);
                    }
                }
                // Only the first highlighted item in list order keeps its flag. With three
                // highlighted items, the counter is 0 at the first, which stays highlighted, and 1
                // and 2 at the others, which are cleared.
                int highlighted = 0;
                for (PriceRule item : list) {
                    if (item.isHighlighted()) {
                        if (highlighted != 0) {
                            item.setHighlighted(false);
                        }
                        highlighted++;
                    }
                }
                RewardTaskManager owner = RewardTaskManager.INSTANCE;
                // The list is stored before sorting, and the sort works on that same stored
                // reference, so later readers of getDisplayItems see it ordered by
                // ComparatorByOrder.
                owner.setDisplayItems(list);
                List<PriceRule> items = owner.getDisplayItems();
                if (items.size() > 1) {
                    CollectionUtils2.sortWith(items, new ComparatorByOrder<>());
                }
                // Listener dispatch is posted to the main thread, while ReminderStore processes
                // the items here on the tick thread with the list already sorted.
                mainHandler.post(() -> notifyListener());
                ReminderStore.INSTANCE.processItems(owner.getDisplayItems());
            }
            // The runnable re-posts itself with a one second delay on every run, started or not.
            // This is what keeps the loop alive on the handler thread created in the static block.
            Handler handler = RewardTaskManager.getTickHandler();
            if (handler != null) {
                handler.postDelayed(this, 1000L);
            }
        }
    };
    /**
     * One day in milliseconds. queueId counts days of waiting and is multiplied by this in the
     * wait checks.
     */
    private static final long DAY_MILLIS;
    private static Handler tickHandler;
    /**
     * Read through ensureConfigsLoaded; hasTimedTask and hasWithdrawTask touch it before reading
     * the config fields.
     */
    private static final ValueSupplier configsLoadedLazy;
    private static final ValueSupplier taskConfigsLazy;
    private static final ValueSupplier taskMapLazy;
    /**
     * Instant cash thresholds parsed from the timed config's cash steps. A new timed record takes
     * the entry at the current attempt count, using the last entry once the count runs past the
     * end.
     */
    private static final List<Double> instantCashSteps;
    /**
     * Boxed through Integer.valueOf, which returns the same cached Integer object for 1, so every
     * synchronized block on it shares one monitor.
     */
    private static final int LOCK;
    /**
     * Region settings for the user's country. applyCountryCode replaces it, and it supplies the
     * tag list and country name used by getAvailableTags.
     */
    private static MeasureUnit regionConfig;
    private static final ValueSupplier tagsByCountryLazy;
    private static final ValueSupplier defaultTagsLazy;

    static {
        DAY_MILLIS = 86400000L;
        // Touches the store first so the settings exist before the first tick reads or writes
        // them.
        INSTANCE.getStore();
        // The handler thread gives the tick loop its own looper, so list building never runs on
        // the main thread.
        if (tickHandler == null) {
            HandlerThread thread = new HandlerThread(StringDecoder.decode(""));
            thread.start();
            tickHandler = new Handler(thread.getLooper());
        }
        // This first run happens during class initialization, while started is still false. It
        // only refreshes the enabled flag and schedules the next tick on tickHandler, so it never
        // reaches the lazy holders assigned below.
        tickRunnable.run();
        configsLoadedLazy = ConfigFactory.create(ResetAndReturnTrueSupplier.INSTANCE);
        taskConfigsLazy = ConfigFactory.create(ListSupplier.INSTANCE);
        taskMapLazy = ConfigFactory.create(IndexedMapSupplier.INSTANCE);
        instantCashSteps = new ArrayList<>();
        LOCK = 1;
        regionConfig = new DefaultConfig4();
        tagsByCountryLazy = ConfigFactory.create(CategoryMapSupplier.INSTANCE);
        defaultTagsLazy = ConfigFactory.create(DefaultTagsSupplier.INSTANCE);
    }

    private RewardTaskManager() {}

    /**
     * Static bridge the tick runnable uses to report items whose refresh countdown expired.
     */
    public static final void applyItemState(RewardTaskManager manager, PriceRule item) {
        manager.updateItemState(item);
    }

    /**
     * Turns a timed record into a display item using timedConfig for the task fields. It returns
     * null when the record is null or no timed config is set. The current record has bonusId 0 and
     * finished records a positive id, so only finished records are looked up in the redeem store.
     * Reward amount is coins over coins per unit, for example 5000 / 10000 = 0.5. The deadline
     * field carries the record's bonusId.
     */
    private final PriceRule buildLimitTask(LimitRecord record) {
        PriceRule item = null;
        if (record != null) {
            RewardTaskConfig timed = RewardTaskManager.timedConfig;
            if (timed == null) {
                return null;
            }
            item = new PriceRule(0, null, 0, null, 0, 0L, 0.0, 0.0, 0, false, 0.0, 0, 0, 0, 0, 0, 0, null, 0, 0, null,
                    false, null, null, null, null, null, 0, null, 0, false, null, 0, null, false, false, 0L, null, null,
                    null, 0L, 0L, 0.0, 0, null, 0.0, false, false, false, 0, false, null, 0, 0, 0, 0, 0, 0, -1,
                    67108863, null);
            item.setTaskId(timed.getCode());
            item.setCategory(timed.getCategory().getCode());
            item.setCurrencyType(timed.getCurrencyType());
            item.setRequiredTasks(timed.getRequiredTasks());
            item.setRequiredCheckIns(timed.getRequiredCheckIns());
            item.setTaskProgress(getCurrentIndex());
            item.setRequiredTasks(timed.getRequiredTasks());
            item.setCheckInProgress(getThresholdTime());
            item.setRequiredCheckIns(timed.getRequiredCheckIns());
            // Converts the record's coin value to cash; coinsPerUnit must not be zero, or the
            // result is infinite or NaN.
            item.setRewardAmount(record.getRewardValue() * 1.0 / StatsSummary.instance.getCoinsPerUnit());
            int state = 1;
            item.setLimitTask(true);
            item.setDeadline(record.getBonusId());
            item.setLimitState(record.getStateType());
            item.setLimitDuration(formatDuration(record.getLimitTimeSecond()));
            item.setStartTime(record.getStartTime());
            item.setEndTime(record.getEndTime());
            Pair2<String, AppHolder> label = computeRecordLabel(record);
            if (label != null) {
                item.setCountdownText(label.getFirst());
                item.setCountdownResult(label.getSecond());
            }
            if (record.getInstantCash() > 0.0) {
                item.setTargetCash(record.getInstantCash());
            }
            RedeemRecord redeem;
            // Only a finished record, one with a positive bonusId, can have a redeem record; the
            // running record has id 0 and always skips the lookup.
            if (record.getBonusId() > 0L) {
                redeem = getStore().findRedeemRecordForLimit(ResultCode.companion.getTimed().getCode(),
                        record.getBonusId());
            } else {
                redeem = null;
            }
            // With mask 2 the item is dropped and a null record returns NotStarted at once. A
            // found redeem record, though, can be advanced and saved here before it is bound.
            resolveActionStatusDefault(this, redeem, null, 2, null);
            if (redeem != null) {
                bindActionToTask(item, redeem);
            } else {
                item.setRedeemState(ErrorCode.ACCESSOR.getNotStarted());
                item.setPhase(getTaskStatus(timed.getCode()));
            }
            item.setHighlighted(false);
            PaymentMethod2 limitState = item.getLimitState();
            PaymentMethod2.Factory levels = PaymentMethod2.FACTORY;
            // Highlighted when the record is finished, or when it is running with a positive
            // instant cash target that the reward already reached. For example, target 1.0 and
            // reward 1.2 highlight and report 1, while reward 0.8 reports 0.
            if (Objects.equals(limitState, levels.getFinished())
                    || Objects.equals(item.getLimitState(), levels.getRunning()) && item.getTargetCash() > 0.0
                    && item.getRewardAmount() >= item.getTargetCash()) {
                item.setHighlighted(true);
            } else {
                state = 0;
            }
            // When a redeem record exists, bindActionToTask has already reported the item, so this
            // only reports records not yet redeemed.
            if (redeem == null) {
                TaskReporter.reportTaskState(item, state);
            }
        }
        return item;
    }

    private final ListenerRegistry3 getListener() {
        return (ListenerRegistry3) listenerLazy.getValue();
    }

    public static final void setAutoClaimEnabled(boolean autoClaimEnabled) {
        RewardTaskManager.autoClaimEnabled = autoClaimEnabled;
    }

    public static AppHolder startLimitRecordDefault(RewardTaskManager manager, int mode, int mask, Object marker) {
        return manager.startLimitRecord((mask & 1) != 0 ? 0 : mode);
    }

    private static final void publishWithdrawItem(PriceRule item, boolean[] hasPendingRequirement) {
        item.setHasPendingRequirement(hasPendingRequirement[0]);
        InnerNotificationManager.instance.getMultipleRewardLiveData().setValue(item);
        NotifyManager.INSTANCE.checkThreshold(item);
    }

    /**
     * Reports an item's state on the tick when its refresh countdown expires. The main withdraw
     * item reports 1 only with a positive amount and an OK withdraw check. Limit items report 1
     * when finished. Special-category items and items whose redeem has started report nothing.
     * Unlock-day items report their unlocked flag. Other items report 1 once progress reaches 1.0.
     */
    private final void updateItemState(PriceRule item) {
        boolean withdrawItem = item.isWithdrawItem();
        int state = 1;
        if (!withdrawItem || !item.isMainWithdraw()) {
            int reported;
            if (item.isLimitTask()) {
                reported = Objects.equals(item.getLimitState(), PaymentMethod2.FACTORY.getFinished()) ? 1 : 0;
                TaskReporter.reportTaskState(item, reported);
                return;
            }
            if (item.getCategory() == ResultCode.companion.getSpecial().getCode()
                    || !Objects.equals(item.getRedeemState(), ErrorCode.ACCESSOR.getNotStarted())) {
                return;
            }
            if (item.getUnlockDay() > 0) {
                reported = item.isUnlocked() ? 1 : 0;
                TaskReporter.reportTaskState(item, reported);
                return;
            }
            int currencyType = item.getCurrencyType();
            double progress = item.getProgress();
            if (currencyType == 2 ? !(progress >= 1.0) : !(progress >= 1.0)) {
                state = 0;
            }
        } else if (!(item.getRewardAmount() > 0.0)
                || !Objects.equals(checkWithdrawAvailable(), AppHolder.companion.getOk())) {
            state = 0;
        }
        TaskReporter.reportTaskState(item, state);
    }

    /**
     * Creates a new pending redeem record from a config, copying reward, target, requirements,
     * priority, bonus coins and wait days, with the create time set to now. Callers pass different
     * values for holder and account: the limit path passes the account as holder, while redeemTask
     * passes the user name.
     */
    private final RedeemRecord createRedeemRecord(RewardTaskConfig config, int taskId, String holder, String account,
            String note, String tagName) {
        TimeKeeper timeKeeper = TimeKeeper.instance;
        long now;
        long createTime = now = timeKeeper.getCurrentMillis();
        timeKeeper.getStoredZone();
        int categoryCode = config.getCategory().getCode();
        int currencyType = config.getCurrencyType();
        double reward = config.getReward();
        double target = config.getTarget();
        int unlockDay = config.getUnlockDay();
        int requiredTasks = config.getRequiredTasks();
        int requiredCheckIns = config.getRequiredCheckIns();
        int priority = config.getPriority();
        int bonusCoins = config.getBonusCoins();
        int waitDays = config.getWaitDays();
        int stateCode = ErrorCode.ACCESSOR.getPending().getCode();
        RedeemRecord record = new RedeemRecord(taskId, categoryCode, currencyType, reward, target, unlockDay,
                requiredTasks, requiredCheckIns, bonusCoins, waitDays, stateCode, 0, now, createTime, 0L, 0L, 0L, 0.0,
                tagName, account, note, holder, 0L, 0, 0, 0L, 0L, 0, 0, priority, 0, 0, -540817408, null);
        if (isDebug()) {
            log(TAG, StringDecoder.decode("") + record.getStateType().getLabel(),
                    StringDecoder.decode("") + taskId, StringDecoder.decode("") + config.getCurrencyType(),
                    StringDecoder.decode("") + config.getTarget(),
                    StringDecoder.decode("") + timeKeeper.formatTimeSafe(record.getCreateTime()),
                    StringDecoder.decode("") + record.getCashValue());
        }
        return record;
    }

    public static final List fetchRegularItems(RewardTaskManager manager) {
        return manager.buildRegularItems();
    }

    /**
     * Starts or restarts the timed record. It returns Disabled when offline, Empty when there is
     * no timed config or its duration is not positive, and Ok otherwise. The limit is
     * durationMinutes times 60, so 30 minutes gives 1800 seconds.
     */
    private final synchronized AppHolder startRecord(int mode) {
        if (isDebug()) {
            log(TAG, StringDecoder.decode(""),
                    StringDecoder.decode("") + mode + StringDecoder.decode(""));
        }
        if (!isEnabled()) {
            log(TAG, StringDecoder.decode(""), StringDecoder.decode(""));
            return AppHolder.companion.getDisabled();
        }
        if (!hasTimedTask()) {
            if (isDebug()) {
                log(TAG, StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
            return AppHolder.companion.getEmpty();
        }
        RewardTaskConfig timed = RewardTaskManager.timedConfig;
        long limitSeconds;
        if (timed != null) {
            limitSeconds = timed.getDurationMinutes() * 60L;
        } else {
            limitSeconds = 0L;
        }
        if (limitSeconds <= 0L) {
            if (isDebug()) {
                log(TAG, StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
            return AppHolder.companion.getEmpty();
        }
        TimeKeeper timeKeeper = TimeKeeper.instance;
        long now = timeKeeper.getCurrentMillis();
        LimitRecord record = getOrCreateRecord();
        record.setState(PaymentMethod2.FACTORY.getRunning().getCode());
        record.setRewardValue(0L);
        // The very first start stores now as the anchor and seeds the reward value with the
        // play-time balance, currency type 1. Every later start resets the reward value to 0.
        if (getStore().getLimitStartTime() == 0L) {
            getStore().setLimitStartTime(now);
            record.setStartTime(now);
            record.setRewardValue(getBalance(1));
        } else if (mode == 0) {
            // align the start to the current period counted from the first start
            long elapsed = now - getStore().getLimitStartTime();
            long period = 1000L * limitSeconds;
            record.setStartTime(elapsed / period * period + getStore().getLimitStartTime());
        } else {
            record.setStartTime(now);
        }
        record.setLimitTimeSecond(limitSeconds);
        // The end time starts equal to the start time; finishRecord sets the real end time when
        // the record is claimed.
        record.setEndTime(record.getStartTime());
        saveRecord(record);
        getStore().setRecordStarted(true);
        if (isDebug()) {
            log(TAG, StringDecoder.decode(""),
                    StringDecoder.decode("") + record.getBonusId(),
                    StringDecoder.decode("") + timeKeeper.formatTimeSafe(record.getStartTime()),
                    String.valueOf(getOrCreateRecord()));
        }
        if (isDebug()) {
            log(TAG, StringDecoder.decode(""),
                    StringDecoder.decode("") + mode + StringDecoder.decode(""));
        }
        return AppHolder.companion.getOk();
    }

    static List findTagsDefault(RewardTaskManager manager, int type, int mask, Object marker) {
        return manager.findTagsForItems((mask & 1) != 0 ? 0 : type);
    }

    public static final boolean isStarted() {
        return started;
    }

    /**
     * Finishes the current timed record, drops the cache and JSON, and starts a fresh record with
     * the given mode. It returns the finished record loaded back from the store, or null when the
     * record earned nothing. A new record is started even when nothing was finished.
     */
    private final synchronized LimitRecord claimRecord(int mode) {
        LimitRecord record = getOrCreateRecord();
        Pair2<Boolean, Long> finished = finishRecord(record);
        boolean booleanValue = finished.getFirst().booleanValue();
        long longValue = ((Number) finished.getSecond()).longValue();
        clearCachedRecord();
        if (isDebug()) {
            String[] lines = new String[6];
            lines[0] = TAG;
            lines[1] = StringDecoder.decode("");
            lines[2] = StringDecoder.decode("") + record.getBonusId();
            String prefix = StringDecoder.decode("");
            TimeKeeper timeKeeper = TimeKeeper.instance;
            lines[3] = prefix + timeKeeper.formatTimeSafe(record.getStartTime());
            lines[4] = StringDecoder.decode("") + timeKeeper.formatTimeSafe(record.getEndTime());
            lines[5] = StringDecoder.decode("") + record.getCashValue();
            log(lines);
        }
        // Runs after clearCachedRecord, so startRecord's getOrCreateRecord builds a brand-new idle
        // record, which gets a new counter value and instant cash step, instead of reusing the
        // finished one.
        startRecord(mode);
        return booleanValue && longValue > 0L ? getStore().findLimitRecord(longValue) : null;
    }

    /**
     * Recomputes pendingItem on each withdraw build. It is only filled while the store is settled
     * but not revealed, a linked config exists and it has no redeem record yet. The item reports 1
     * when the balance in its currency reaches the target, for example 1200 against 1000.
     */
    private final void preparePendingItem() {
        PriceRule item = null;
        pendingItem = null;
        if (getStore().isSettled() && !getStore().isRevealed()) {
            RewardTaskConfig linked = linkedConfig;
            if (linked != null) {
                RewardTaskManager manager = INSTANCE;
                if (manager.getStore().findRedeemRecord(linked.getCategory().getCode(), linked.getCode()) != null) {
                    return;
                }
                int balance = manager.getBalance(linked.getCurrencyType());
                int target = (int) linked.getTarget();
                PriceRule built = manager.buildTaskById(linked.getCode());
                if (built != null) {
                    TaskReporter.reportTaskState(built, balance >= target ? 1 : 0);
                    item = built;
                }
                pendingItem = item;
            }
        }
    }

    /**
     * Puts a redeem record that is not finished into the queued state with a random initial score.
     * The score is (random integer from 0 to levels, plus base) times (1.1 minus failureReason
     * times unit). Base 100, levels 50, a draw of 20, failureReason 2 and unit 0.05 give 120 * 1.0
     * = 120. A record with failureReason 0 moves straight on to paying.
     */
    private final void updateActionTimers(RedeemRecord record) {
        if (record == null) {
            return;
        }
        ErrorCode.Accessor states = ErrorCode.ACCESSOR;
        if (Objects.equals(states.getFinished(), record.getStateType())) {
            return;
        }
        RemoteConfigProvider remoteConfig = RemoteConfigProvider.INSTANCE;
        double base = remoteConfig.getConfig().getBaseValue();
        int levels = remoteConfig.getConfig().getLevelCount();
        double unit = remoteConfig.getConfig().getUnitValue();
        // The generator is seeded with the current millisecond time, so two records handled in the
        // same millisecond draw the same value.
        double score = (kotlin.random.RandomKt.Random(System.currentTimeMillis()).nextInt(levels + 1) + base)
                * (1.1 - record.getFailureReason() * unit);
        if (isDebug()) {
            log(TAG, StringDecoder.decode(""),
                    StringDecoder.decode("") + record.getRedeemId(),
                    StringDecoder.decode("") + score
                    + StringDecoder.decode("") + base
                    + StringDecoder.decode("") + levels
                    + StringDecoder.decode("") + unit
                    + StringDecoder.decode("") + base + "]");
        }
        TimeKeeper timeKeeper = TimeKeeper.instance;
        long now = timeKeeper.getCurrentMillis();
        record.setState(states.getQueued().getCode());
        record.setCreateTime2(now);
        record.setInitQueue(score);
        // Only queued records with a nonzero failure reason are reported as queued; with no
        // failure reason the state is overwritten with paying before the save.
        if (record.getFailureReason() == 0) {
            record.setState(states.getPaying().getCode());
            if (isDebug()) {
                log(TAG, StringDecoder.decode(""),
                        StringDecoder.decode("") + record.getRedeemId(),
                        StringDecoder.decode("") + timeKeeper.formatTimeSafe(record.getCreateTime2()),
                        StringDecoder.decode("") + timeKeeper.formatTimeSafe(now));
            }
        } else {
            TaskReporter.reportQueued(record);
        }
        getStore().saveRedeemRecord(record);
    }

    /**
     * Collects payment tags from the scheduler's cached entries, keeping only entries whose id
     * equals type when type is positive. Names are de-duplicated in first-seen order and mapped to
     * tags, skipping unknown names. It returns null, not an empty list, when the cache is empty or
     * no tag resolves; getTagsForItems turns that null into an empty list.
     */
    final List<Tag> findTagsForItems(int type) {
        List<ItemInfo> items = PaymentScheduler.INSTANCE.getCache().loadEntries();
        if (items != null && !items.isEmpty()) {
            ArrayList<Tag> tags = new ArrayList<>();
            List<String> names = new ArrayList<>();
            if (type > 0) {
                ArrayList<ItemInfo> matching = new ArrayList<>();
                for (ItemInfo info : items) {
                    if (info.getId() == type) {
                        matching.add(info);
                    }
                }
                items = matching;
            }
            for (ItemInfo info : items) {
                List<String> tagList = info.getTagList();
                if (!tagList.isEmpty()) {
                    for (String name : tagList) {
                        if (!names.contains(name)) {
                            names.add(name);
                        }
                    }
                }
            }
            for (String name : names) {
                Tag tag = Tag.Companion.findByName(name);
                if (tag != null && !tags.contains(tag)) {
                    tags.add(tag);
                }
            }
            if (!tags.isEmpty()) {
                return tags;
            }
        }
        return null;
    }

    /**
     * After this, the next getOrCreateRecord finds the stored JSON empty and creates a new idle
     * record instead of parsing an old one.
     */
    private final void clearCachedRecord() {
        synchronized (Integer.valueOf(LOCK)) {
            RewardTaskManager manager = INSTANCE;
            cachedRecord = null;
            manager.getStore().setRecordJson("");
        }
    }

    public static final List fetchWithdrawItems(RewardTaskManager manager) {
        return manager.buildWithdrawItems();
    }

    /**
     * When bit 2 of mask is set, the tick argument is replaced by today's day number from
     * getDisplayTick.
     */
    static PriceRule buildTaskFromConfigDefault(RewardTaskManager manager, RewardTaskConfig config, int tick, int mask,
            Object marker) {
        return manager.buildTaskFromConfig(config, (mask & 2) != 0 ? manager.getDisplayTick() : tick);
    }

    private final boolean ensureConfigsLoaded() {
        return (Boolean) configsLoadedLazy.getValue();
    }

    /**
     * Builds the withdraw screen list in this order: the main withdraw item for the whole balance,
     * the linked task's item once it has a redeem record, unlocked daily items, then one item per
     * stored redeem record. It also runs the double-collection window and posts the main item to
     * the notification live data. Synchronized, so the tick thread and findUnlockedTask never
     * build it at once.
     */
    private final synchronized List<PriceRule> buildWithdrawItems() {
        List<PriceRule> list = new ArrayList<>();
        if (hasWithdrawTask()) {
            preparePendingItem();
            RewardTaskConfig config = withdrawConfig;
            if (config != null) {
                RewardTaskManager manager = INSTANCE;
                int balance = manager.getBalance(config.getCurrencyType());
                // The whole balance in the withdraw currency is shown as cash; for example, 3500
                // coins at 1000 per unit gives 3.5.
                double amount = balance * 1.0 / StatsSummary.instance.getCoinsPerUnit();
                PriceRule item = new PriceRule(0, null, 0, null, 0, 0L, 0.0, 0.0, 0, false, 0.0, 0, 0, 0, 0, 0, 0,
                        null, 0, 0, null, false, null, null, null, null, null, 0, null, 0, false, null, 0, null, false,
                        false, 0L, null, null, null, 0L, 0L, 0.0, 0, null, 0.0, false, false, false, 0, false, null, 0,
                        0, 0, 0, 0, 0, -1, 67108863, null);
                item.setCategory(ResultCode.companion.getWithdraw().getCode());
                item.setWithdrawItem(true);
                item.setMainWithdraw(true);
                // canWithdraw repeats the checks in checkWithdrawAvailable without the balance
                // check: no pending redeem record, and no scheduler item of type 5 with status 1
                // and progress under 1.0.
                boolean noPendingRedeem = true;
                for (RedeemRecord record : manager.getStore().getRedeemRecords()) {
                    if (Objects.equals(record.getStateType(), ErrorCode.ACCESSOR.getPending())) {
                        noPendingRedeem = false;
                        break;
                    }
                }
                boolean canWithdraw;
                if (noPendingRedeem) {
                    boolean noPendingSignIn = true;
                    for (PriceRule displayed : PaymentScheduler.INSTANCE.buildDisplayList()) {
                        if (displayed.getType() == 5 && displayed.getStatus() == 1 && displayed.getProgress() < 1.0) {
                            noPendingSignIn = false;
                            break;
                        }
                    }
                    canWithdraw = noPendingSignIn;
                } else {
                    canWithdraw = false;
                }
                item.setCanWithdraw(canWithdraw);
                RewardTaskManager owner = INSTANCE;
                item.setCounter((int) owner.getStore().getWithdrawCount());
                item.setTaskId(config.getCode());
                item.setRewardAmount(amount);
                item.setCurrentValue(balance);
                item.setSteps(config.getDisplayInfo());
                item.recalculate();
                // attachOffer can replace the task id with an offer app id, which is why the id is
                // set before it.
                owner.attachOffer(item);
                TaskReporter.reportTaskState(item, item.getRewardAmount() > 0.0
                        && Objects.equals(owner.checkWithdrawAvailable(), AppHolder.companion.getOk()) ? 1 : 0);
                owner.applyViewType(item, true);
                list.add(item);
                RewardTaskConfig linked = owner.findLinkedConfig();
                if (linked != null) {
                    RedeemRecord record = owner.getStore().findRedeemRecord(linked.getCategory().getCode(),
                            linked.getCode());
                    if (record != null) {
                        PriceRule linkedItem = owner.buildTaskById(record.getRedeemId());
                        if (linkedItem != null) {
                            applyViewTypeDefault(owner, linkedItem, false, 2, null);
                            list.add(linkedItem);
                        }
                    }
                }
                // Daily configs linked to another task are left out here, since the linked task
                // appears through its redeem record above.
                int tick = owner.getDisplayTick();
                List<RewardTaskConfig> dailyConfigs = new ArrayList<>();
                for (RewardTaskConfig candidate : owner.getTaskConfigs()) {
                    if (Objects.equals(candidate.getCategory(), ResultCode.companion.getDaily())
                            && candidate.getLinkedTaskId() == 0) {
                        dailyConfigs.add(candidate);
                    }
                }
                int highlighted = 0;
                for (RewardTaskConfig daily : dailyConfigs) {
                    RewardTaskManager builder = INSTANCE;
                    PriceRule dailyItem = builder.buildTaskFromConfig(daily, tick);
                    if (dailyItem != null) {
                        // Unlocked day items take part in the single-highlight rule. Any other
                        // daily item whose config uses currency type 2 is added without a view
                        // type; the rest are dropped.
                        if (dailyItem.getUnlockDay() > 0 && dailyItem.isUnlocked()) {
                            if (dailyItem.isHighlighted()) {
                                if (highlighted != 0) {
                                    dailyItem.setHighlighted(false);
                                }
                                highlighted++;
                            }
                            applyViewTypeDefault(builder, dailyItem, false, 2, null);
                            list.add(dailyItem);
                        } else if (daily.getCurrencyType() == 2) {
                            list.add(dailyItem);
                        }
                    }
                }
                // A one-element array so the value set in the loop can be read by the lambda
                // posted afterwards.
                boolean[] hasPendingRequirement = {false};
                List<RedeemRecord> records = INSTANCE.getStore().getRedeemRecords();
                if (records.size() > 1) {
                    CollectionUtils2.sortWith(records, new ComparatorByNameDescending<>());
                }
                for (RedeemRecord record : records) {
                    RewardTaskManager builder = INSTANCE;
                    resolveActionStatusDefault(builder, record, null, 2, null);
                    PriceRule recordItem = new PriceRule(0, null, 0, null, 0, 0L, 0.0, 0.0, 0, false, 0.0, 0, 0, 0, 0,
                            0, 0, null, 0, 0, null, false, null, null, null, null, null, 0, null, 0, false, null, 0,
                            null, false, false, 0L, null, null, null, 0L, 0L, 0.0, 0, null, 0.0, false, false, false,
                            0, false, null, 0, 0, 0, 0, 0, 0, -1, 67108863, null);
                    recordItem.setWithdrawItem(true);
                    // Withdraw records store the negated withdraw count as limitBonusId, so the
                    // absolute value turns it back into a positive counter, for example -3 becomes
                    // 3.
                    recordItem.setCounter((int) Math.abs(record.getLimitBonusId()));
                    recordItem.setActiveDaysRequired(record.getLoginDay());
                    recordItem.setStartDay(record.getCreateCurLoginDay());
                    builder.bindActionToTask(recordItem, record);
                    // Becomes true once any bound record leaves a phase other than None on its
                    // item, and stays true for the rest of the loop.
                    if (!hasPendingRequirement[0]) {
                        hasPendingRequirement[0] = !Objects.equals(recordItem.getPhase(),
                                RewardPhase.companion.getNone());
                    }
                    if (recordItem.canDoubleCollect(config.getDoubleSeconds())
                            && Objects.equals(ResultCode.companion.getWithdraw(), record.getModeType())
                            && Objects.equals(builder.getActionState(record), RewardPhase.companion.getReady())) {
                        // The field is first set to now plus doubleSeconds, so it holds the end of
                        // the window rather than its start. With doubleSeconds 60, remaining
                        // starts at 60000 ms and counts down each tick.
                        if (record.getStartDoubleCollectionTime() == 0L) {
                            record.setStartDoubleCollectionTime(
                                    TimeKeeper.instance.getCurrentMillis() + config.getDoubleSeconds() * 1000);
                            builder.getStore().saveRedeemRecord(record);
                        }
                        int remaining = (int) (record.getStartDoubleCollectionTime() - TimeKeeper.instance.getCurrentMillis());
                        if (remaining < 0) {
                            remaining = 0;
                        }
                        recordItem.setBonusAmount(amount);
                        recordItem.setCountdown(remaining);
                        // Publishing only while time is left means the double-collection offer
                        // stops appearing once the window closes.
                        if (remaining > 0) {
                            mainHandler.post(() -> publishDoubleItem(recordItem));
                        }
                    }
                    if ((!Objects.equals(recordItem.getRedeemState(), ErrorCode.ACCESSOR.getPending())
                            || !Objects.equals(builder.getActionState(record), RewardPhase.companion.getReady()))
                            && record.getStartDoubleCollectionTime() > 0L) {
                        // double collection ended before completion: grant the bonus once and reset
                        if ((int) (record.getStartDoubleCollectionTime() - TimeKeeper.instance.getCurrentMillis()) >= 0) {
                            record.setCashValue(new BigDecimal(String.valueOf(record.getCashValue()))
                                    .add(new BigDecimal(String.valueOf(amount))).doubleValue());
                        }
                        // Resetting the window and saving means the bonus is applied at most once
                        // per window.
                        record.setStartDoubleCollectionTime(0L);
                        builder.getStore().saveRedeemRecord(record);
                        recordItem.setBonusAmount(0.0);
                    }
                    applyViewTypeDefault(builder, recordItem, false, 2, null);
                    list.add(recordItem);
                }
                PriceRule mainItem = item;
                // Copied to a local so the lambda captures the item; it runs on the main thread
                // after the loop has set the pending flag.
                mainHandler.post(() -> publishWithdrawItem(mainItem, hasPendingRequirement));
            }
        }
        return list;
    }

    /**
     * Keeps the cache and the stored JSON in step; a null record clears both.
     */
    private final void saveRecord(LimitRecord record) {
        cachedRecord = record;
        if (record == null) {
            getStore().setRecordJson("");
        } else {
            SettingsContract store = getStore();
            String json = record.toJson().toString();
            store.setRecordJson(json);
        }
    }

    /**
     * Claims the timed record when its time has run out. All of these must hold: online, a timed
     * config, time available and the store's auto-claim flag. Claiming with mask 1 uses mode 0, so
     * the next record's start snaps to the period grid.
     */
    private final void checkAutoClaim() {
        if (isEnabled() && hasTimedTask() && TimeKeeper.instance.isTimeAvailable()) {
            if (timedConfig == null) {
                return;
            }
            if (!getStore().isAutoClaim()) {
                return;
            }
            if (isClaimable(getOrCreateRecord())) {
                claimRecordDefault(this, 0, 1, null);
            }
        }
    }

    /**
     * Returns the time left in a waiting redeem record's wait, 0 for any other state, or -1 when
     * offline, time is unavailable or the record is null. The status is resolved first, so a wait
     * that just ended yields 0. queueId 3 with 1.5 days elapsed leaves 1.5 days, or 129600000 ms.
     */
    private final long getActionRemainingMs(RedeemRecord record) {
        if (isEnabled()) {
            TimeKeeper timeKeeper = TimeKeeper.instance;
            if (timeKeeper.isTimeAvailable()) {
                if (record == null) {
                    return -1L;
                }
                resolveActionStatusDefault(this, record, null, 2, null);
                long now = timeKeeper.getCurrentMillis();
                boolean waiting = Objects.equals(ErrorCode.ACCESSOR.getWaiting(), record.getStateType());
                long zero = 0L;
                long remaining;
                if (waiting) {
                    remaining = record.getQueueId() * DAY_MILLIS - (now - record.getCreateTime1());
                } else {
                    remaining = 0L;
                }
                return remaining >= 0L ? remaining : zero;
            }
        }
        return -1L;
    }

    /**
     * Claimable means running with a recorded start and a positive limit, and at least limit
     * seconds elapsed. For example, a 1800 second limit started 31 minutes ago is claimable, while
     * one started 29 minutes ago is not.
     */
    private final boolean isClaimable(LimitRecord record) {
        boolean claimable = false;
        if (record != null) {
            TimeKeeper timeKeeper = TimeKeeper.instance;
            long now = timeKeeper.getCurrentMillis();
            if (Objects.equals(record.getStateType(), PaymentMethod2.FACTORY.getRunning()) && record.getStartTime() > 0L
                    && record.getLimitTimeSecond() > 0L
                    && now - record.getStartTime() >= record.getLimitTimeSecond() * 1000L) {
                claimable = true;
            } else {
                claimable = false;
            }
            if (claimable) {
                RewardTaskManager manager = INSTANCE;
                if (manager.isDebug()) {
                    manager.log(TAG, StringDecoder.decode(""),
                            StringDecoder.decode("") + timeKeeper.formatTimeSafe(record.getStartTime()),
                            String.valueOf(record));
                }
            }
        }
        return claimable;
    }

    public static final Map taskMapOf(RewardTaskManager manager) {
        return manager.getTaskMap();
    }

    public static final void autoClaimIfReady(RewardTaskManager manager) {
        manager.checkAutoClaim();
    }

    /**
     * Mask 2 swaps in today's day number. An unknown code gives a null config and so a null item.
     */
    private final PriceRule buildTaskById(int code) {
        return buildTaskFromConfigDefault(this, (RewardTaskConfig) getTaskMap().get(code), 0, 2, null);
    }

    /**
     * Returns the time left on the timed record, or -1 when offline, time is unavailable or the
     * record is null. A started record that is not idle counts down from its limit, clamped at 0.
     * An idle or unstarted record reports the full configured duration, so 30 minutes gives
     * 1800000.
     */
    private final long getRecordTimeoutMs(LimitRecord record) {
        if (isEnabled()) {
            TimeKeeper timeKeeper = TimeKeeper.instance;
            if (timeKeeper.isTimeAvailable()) {
                if (record == null) {
                    return -1L;
                }
                long now = timeKeeper.getCurrentMillis();
                long remaining;
                if (!Objects.equals(record.getStateType(), PaymentMethod2.FACTORY.getIdle()) && record.getStartTime() != 0L) {
                    remaining = RangeUtils.atLeast(record.getLimitTimeSecond() * 1000L - (now - record.getStartTime()),
                            0L);
                } else {
                    RewardTaskConfig timed = RewardTaskManager.timedConfig;
                    remaining = (timed != null ? timed.getDurationMinutes() : 0L) * 60000L;
                }
                return RangeUtils.atLeast(remaining, 0L);
            }
        }
        return -1L;
    }

    /**
     * Day number used for unlock-day comparisons; without a time source it is 0, which keeps every
     * unlock day locked.
     */
    private final int getDisplayTick() {
        TimeKeeper timeKeeper = TimeKeeper.instance;
        return timeKeeper.isTimeAvailable() ? timeKeeper.getDayNumber() : 0;
    }

    public static final void setTickCount(int count) {
        tickCount = count;
    }

    /**
     * When bit 2 of mask is set, the item is replaced with null, so time-limited records are
     * judged by their own unlock end time.
     */
    static ErrorCode resolveActionStatusDefault(RewardTaskManager manager, RedeemRecord record, PriceRule item,
            int mask, Object marker) {
        return manager.resolveActionStatus(record, (mask & 2) != 0 ? null : item);
    }

    /**
     * Used when there is neither a timed nor a withdraw config: daily configs without a linked
     * task, leaving out unlock-day items that are still locked, with only the first highlighted
     * item keeping its flag.
     */
    private final List<PriceRule> buildRegularItems() {
        List<PriceRule> list = new ArrayList<>();
        int tick = getDisplayTick();
        ArrayList<RewardTaskConfig> dailyConfigs = new ArrayList<>();
        for (RewardTaskConfig config : getTaskConfigs()) {
            if (Objects.equals(config.getCategory(), ResultCode.companion.getDaily())
                    && config.getLinkedTaskId() == 0) {
                dailyConfigs.add(config);
            }
        }
        int highlighted = 0;
        for (RewardTaskConfig config : dailyConfigs) {
            RewardTaskManager manager = INSTANCE;
            PriceRule item = manager.buildTaskFromConfig(config, tick);
            if (item != null && !(item.getUnlockDay() > 0 && !item.isUnlocked())) {
                if (item.isHighlighted()) {
                    if (highlighted != 0) {
                        item.setHighlighted(false);
                    }
                    highlighted++;
                }
                applyViewTypeDefault(manager, item, false, 2, null);
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Copies a redeem record's values onto an item and reports it: 4 for waiting, 5 for queued,
     * and for pending 2 when Ready, 3 when Delayed and 6 otherwise. Other states return the item
     * without a report. Null leaves the item unchanged.
     */
    private final PriceRule bindActionToTask(PriceRule item, RedeemRecord record) {
        if (record != null) {
            item.setTaskId(record.getRedeemId());
            item.setCategory(record.getModeType().getCode());
            item.setCurrencyType(record.getCostType());
            item.setRewardAmount(record.getCashValue());
            item.setTarget(record.getTarget());
            item.setUnlockDay(record.getTargetActiveDay());
            item.setRequiredTasks(record.getNeedTask());
            item.setRequiredCheckIns(record.getNeedInstall());
            item.setDeadline(record.getLimitBonusId());
            item.setRedeemState(record.getStateType());
            item.setOrderId(record.getOrderId());
            item.setOrderStatus(record.getOrderStatus());
            item.setTagName(record.getAppMethod());
            item.setAccount(record.getAccountA());
            item.setHolder(record.getUserName());
            // Task progress counts tasks done since the record's baseline. A negative baseline
            // means counting has not started and shows 0; baseline 10 with 13 tasks done shows 3.
            item.setTaskProgress(record.getStartTaskValue() < 0 ? 0
                    : RangeUtils.atLeastInt(getCurrentIndex() - record.getStartTaskValue(), 0));
            // Records with a login-day requirement count active days; others count check-ins. Both
            // are measured from the install baseline and floored at 0.
            item.setCheckInProgress(RangeUtils.atLeastInt(
                    (record.getLoginDay() > 0 ? getTaskHandlerCount() : getThresholdTime())
                    - record.getStartInstallValue(), 0));
            item.setBonusCoins(record.getVerifyDay());
            ErrorCode state = item.getRedeemState();
            ErrorCode.Accessor states = ErrorCode.ACCESSOR;
            int reported;
            if (Objects.equals(state, states.getWaiting())) {
                Pair2<String, AppHolder> label = getClaimLabel(record);
                item.setClaimLabel(label.getFirst());
                item.setCountdownResult(label.getSecond());
                item.setWaitDays(record.getQueueId());
                item.setWithdrawAvailable(INSTANCE.hasWithdrawTask());
                reported = 4;
            } else if (Objects.equals(item.getRedeemState(), states.getQueued())) {
                Pair2<Integer, AppHolder> rank = getQueueRank(record);
                item.setQueueRank(((Number) rank.getFirst()).intValue());
                item.setCountdownResult(rank.getSecond());
                reported = 5;
            } else {
                if (!Objects.equals(item.getRedeemState(), states.getPending())) {
                    return item;
                }
                item.setPhase(getActionState(record));
                RewardPhase phase = item.getPhase();
                RewardPhase.Companion phases = RewardPhase.companion;
                reported = Objects.equals(phase, phases.getReady()) ? 2
                        : Objects.equals(phase, phases.getDelayed()) ? 3 : 6;
            }
            TaskReporter.reportTaskState(item, reported);
        }
        return item;
    }

    /**
     * Returns the unfinished timed record, creating one when needed. A cached record returns
     * without locking. Otherwise the check is repeated under the shared lock, so two threads
     * cannot both create a record. Only a record with bonusId 0 and a positive start time is
     * reused from storage.
     */
    private final LimitRecord getOrCreateRecord() {
        LimitRecord cached = cachedRecord;
        if (cached != null) {
            return cached;
        }
        LimitRecord result;
        synchronized (Integer.valueOf(LOCK)) {
            if (cachedRecord == null) {
                RewardTaskManager manager = INSTANCE;
                // The result is ignored; the call only touches the lazy value that
                // ensureConfigsLoaded reads.
                manager.hasTimedTask();
                LimitRecord record = null;
                // The first load reads stored limit record 0 and sets the loaded flag. Every later
                // load uses the JSON written by saveRecord and this method instead.
                if (!manager.getStore().isRecordLoaded()) {
                    manager.getStore().setRecordLoaded(true);
                    LimitRecord stored = manager.getStore().findLimitRecord(0L);
                    if (stored != null) {
                        manager.getStore().setLastRecordTime(0L);
                        if (stored.getBonusId() == 0L && stored.getStartTime() > 0L) {
                            record = stored;
                        }
                    }
                } else if (manager.getStore().getRecordJson().length() > 0) {
                    try {
                        LimitRecord parsed = new LimitRecord(0L, 0, 0.0, 0L, 0L, 0L, 0L, 0.0, 255, null)
                                .fromJson(new JSONObject(manager.getStore().getRecordJson()));
                        if (parsed.getBonusId() == 0L && parsed.getStartTime() > 0L) {
                            record = parsed;
                        }
                    } catch (Exception e) {
                        // a malformed stored record is replaced by a new one below
                    }
                }
                // A fresh record bumps the record counter, which later becomes its bonusId in
                // finishRecord, and starts idle.
                if (record == null) {
                    record = new LimitRecord(0L, 0, 0.0, 0L, 0L, 0L, 0L, 0.0, 255, null);
                    RewardTaskManager owner = INSTANCE;
                    SettingsContract store = owner.getStore();
                    store.setRecordCounter(store.getRecordCounter() + 1L);
                    List<Double> steps = RewardTaskManager.instantCashSteps;
                    // The step index is the attempt count clamped to the last entry. Steps [0.5,
                    // 1.0, 2.0] with 5 attempts use index 2 and give 2.0; with 1 attempt, 1.0.
                    if (steps.size() > 0) {
                        int attempts = owner.getStore().getAttemptCount();
                        Number step = (Double) CollectionUtils2.getOrNull(steps,
                                attempts >= steps.size() ? steps.size() - 1 : attempts);
                        if (step != null) {
                            record.setInstantCash(step.doubleValue());
                        }
                    }
                    record.setState(PaymentMethod2.FACTORY.getIdle().getCode());
                }
                SettingsContract store = INSTANCE.getStore();
                String json = record.toJson().toString();
                store.setRecordJson(json);
                cachedRecord = record;
            }
            result = cachedRecord;
        }
        return result;
    }

    /**
     * Builds the item for a task config on the given day number, or returns null when the config
     * is null or its code is missing from the task map or has a positive start offset. Only the
     * config's code is used; every other field is read from the task map's entry.
     */
    private final PriceRule buildTaskFromConfig(RewardTaskConfig config, int tick) {
        TimeKeeper timeKeeper = TimeKeeper.instance;
        boolean available = timeKeeper.isTimeAvailable();
        long none = 0L;
        long installTime = available ? timeKeeper.getStoredInstallTime() : 0L;
        TimeZone zone = timeKeeper.getStoredZone();
        PriceRule item = null;
        if (config != null) {
            Map<Integer, RewardTaskConfig> taskMap = INSTANCE.getTaskMap();
            Map<Integer, RewardTaskConfig> activeTasks = new LinkedHashMap<>();
            for (Map.Entry<Integer, RewardTaskConfig> entry : taskMap.entrySet()) {
                if (entry.getValue().getStartOffset() <= 0) {
                    activeTasks.put(entry.getKey(), entry.getValue());
                }
            }
            RewardTaskConfig task = activeTasks.get(config.getCode());
            if (task != null) {
                item = new PriceRule(0, null, 0, null, 0, 0L, 0.0, 0.0, 0, false, 0.0, 0, 0, 0, 0, 0, 0, null, 0, 0, null,
                        false, null, null, null, null, null, 0, null, 0, false, null, 0, null, false, false, 0L, null,
                        null, null, 0L, 0L, 0.0, 0, null, 0.0, false, false, false, 0, false, null, 0, 0, 0, 0, 0, 0,
                        -1, 67108863, null);
                item.setTaskId(task.getCode());
                item.setCategory(task.getCategory().getCode());
                item.setCurrencyType(task.getCurrencyType());
                item.setRewardAmount(task.getReward());
                item.setTarget(task.getTarget());
                item.setUnlockDay(task.getUnlockDay());
                // An item counts as unlocked only when it has an unlock day and the day number has
                // reached it; unlock day 3 on day 2 stays locked.
                item.setUnlocked(task.getUnlockDay() > 0 && tick >= task.getUnlockDay());
                item.setRequiredTasks(task.getRequiredTasks());
                item.setRequiredCheckIns(task.getRequiredCheckIns());
                // Valid days are counted from the install time: 7 valid days give an expiry 6 days
                // after install. One valid day or fewer means no expiry.
                item.setExpireTime(task.getValidDays() > 1
                        ? TimeKeeper.instance.addDays(installTime, task.getValidDays() - 1, zone) : none);
                RewardTaskManager manager = INSTANCE;
                int balance = manager.getBalance(task.getCurrencyType());
                int target = (int) task.getTarget();
                item.setCurrentValue(balance);
                item.setTargetValue(target);
                // Progress is balance over target, so 300 out of 1000 gives 0.3. It is forced to
                // 1.0 once the balance reaches the target, which for a target of 0 is the case at
                // any non-negative balance.
                if (target > 0) {
                    item.setProgress((double) balance / target);
                }
                if (balance >= target) {
                    item.setProgress(1.0);
                }
                RedeemRecord record = manager.getStore().findRedeemRecord(task.getCategory().getCode(),
                        task.getCode());
                // Called with the item, so a time-limited record is checked against the item's
                // deadline before the record is bound.
                manager.resolveActionStatus(record, item);
                if (record != null) {
                    manager.bindActionToTask(item, record);
                } else {
                    item.setRedeemState(ErrorCode.ACCESSOR.getNotStarted());
                    item.setPhase(manager.getTaskStatus(task.getCode()));
                }
                item.setHighlighted(false);
                ErrorCode state = item.getRedeemState();
                ErrorCode.Accessor states = ErrorCode.ACCESSOR;
                // Either a not-started item whose progress is full, or a not-started item whose
                // unlock day has arrived, is highlighted.
                if (Objects.equals(state, states.getNotStarted()) && item.getProgress() >= 1.0) {
                    item.setHighlighted(true);
                }
                if (Objects.equals(item.getRedeemState(), states.getNotStarted()) && item.isUnlocked()
                        && item.getUnlockDay() > 0) {
                    item.setHighlighted(true);
                }
                // Without a redeem record, the item is reported only if it is not the linked task
                // and its unlock day, if any, has arrived.
                if (record == null) {
                    RewardTaskConfig linked = linkedConfig;
                    if (!(linked != null && item.getTaskId() == linked.getCode())) {
                        if (task.getUnlockDay() > 0 && tick < task.getUnlockDay()) {
                            return item;
                        }
                        TaskReporter.reportTaskState(item, item.isHighlighted() ? 1 : 0);
                    }
                    return item;
                }
            }
            return item;
        }
        return item;
    }

    /**
     * Status from the global counters for a task that has no redeem record: Ready while the
     * required task count exceeds tasks done, then Delayed while required check-ins exceed the
     * check-in count, else None. An unknown code also gives None.
     */
    private final RewardPhase getTaskStatus(int code) {
        RewardTaskConfig config = (RewardTaskConfig) getTaskMap().get(code);
        if (config != null) {
            int taskCount = getCurrentIndex();
            int checkIns = getThresholdTime();
            if (config.getRequiredTasks() > 0 && config.getRequiredTasks() > taskCount) {
                return RewardPhase.companion.getReady();
            }
            if (config.getRequiredCheckIns() > 0 && config.getRequiredCheckIns() > checkIns) {
                return RewardPhase.companion.getDelayed();
            }
        }
        return RewardPhase.companion.getNone();
    }

    public static final int getTickCount() {
        return tickCount;
    }

    public static final AtomicBoolean getEnabledFlag() {
        return enabled;
    }

    private static final void publishDoubleItem(PriceRule item) {
        InnerNotificationManager.instance.getDoubleCollectionLiveData().setValue(item);
    }

    public static final Handler getTickHandler() {
        return tickHandler;
    }

    /**
     * Moves a redeem record forward by time and counters, saving changes, and returns its state
     * afterwards. It returns NotStarted when time is unavailable or the record is null, and
     * returns a finished record unchanged.
     */
    private final ErrorCode resolveActionStatus(RedeemRecord record, PriceRule item) {
        TimeKeeper timeKeeper = TimeKeeper.instance;
        if (!timeKeeper.isTimeAvailable() || record == null) {
            return ErrorCode.ACCESSOR.getNotStarted();
        }
        ErrorCode.Accessor states = ErrorCode.ACCESSOR;
        if (Objects.equals(states.getFinished(), record.getStateType())) {
            return states.getFinished();
        }
        long now = timeKeeper.getCurrentMillis();
        if (Objects.equals(states.getPending(), record.getStateType())) {
            ResultCode.Companion categories = ResultCode.companion;
            if (Objects.equals(categories.getTimed(), record.getModeType())
                    || Objects.equals(categories.getWithdraw(), record.getModeType())
                    || record.getTargetActiveDay() > 0) {
                // A withdraw record with a login-day requirement starts counting tasks only once
                // active days reach needInstall and enough login days have passed. Created on
                // login day 5 with 3 login days required, the task baseline is set from day 7 on
                // (7 - 5 + 1 = 3).
                if (Objects.equals(categories.getWithdraw(), record.getModeType())
                        && record.getLoginDay() > 0) {
                    int activeDays = getTaskHandlerCount();
                    boolean daysReached = LoginDayTracker.INSTANCE.getDay() - record.getCreateCurLoginDay() + 1
                            >= record.getLoginDay();
                    if (record.getNeedTask() > 0 && record.getStartTaskValue() < 0
                            && activeDays >= record.getNeedInstall() && daysReached) {
                        record.setStartTaskValue(getCurrentIndex());
                        getStore().saveRedeemRecord(record);
                    }
                } else {
                    // Otherwise, once the tasks required since the baseline are done and the
                    // install baseline is still -1, the install baseline is set to the current
                    // check-in count, so check-ins are counted from that point.
                    int tasksDone = getCurrentIndex() - record.getStartTaskValue();
                    if (record.getNeedTask() > 0 && tasksDone >= record.getNeedTask()
                            && record.getNeedInstall() > 0 && record.getStartInstallValue() == -1) {
                        int checkIns = getThresholdTime();
                        if (record.getStartInstallValue() != checkIns) {
                            record.setStartInstallValue(checkIns);
                            getStore().saveRedeemRecord(record);
                        }
                    }
                }
            }
            // A pending record whose requirements are all met (phase None) becomes requirementsMet
            // and goes straight into advanceActionState in the same call.
            if (Objects.equals(getActionState(record), RewardPhase.companion.getNone())) {
                record.setState(states.getRequirementsMet().getCode());
                if (isDebug()) {
                    log(TAG, StringDecoder.decode(""),
                            StringDecoder.decode("") + record.getRedeemId(), StringDecoder.decode("") + record);
                }
                getStore().saveRedeemRecord(record);
                advanceActionState(record, item);
            }
        } else if (!Objects.equals(states.getTimeLimited(), record.getStateType())) {
            if (Objects.equals(states.getWaiting(), record.getStateType())) {
                long waitStart = record.getCreateTime1();
                long elapsed = now - waitStart;
                // A waiting record ends its wait after queueId whole days from createTime1; with
                // queueId 2, that is 172800000 ms after the wait began.
                if (elapsed >= record.getQueueId() * DAY_MILLIS) {
                    record.setState(states.getWaitOver().getCode());
                    getStore().saveRedeemRecord(record);
                    if (isDebug()) {
                        log(TAG, StringDecoder.decode(""),
                                StringDecoder.decode("") + record.getRedeemId(),
                                StringDecoder.decode("") + timeKeeper.formatTimeSafe(waitStart),
                                StringDecoder.decode("") + timeKeeper.formatTimeSafe(now),
                                StringDecoder.decode("") + record.getQueueId(),
                                StringDecoder.decode("") + elapsed);
                    }
                    advanceActionState(record, item);
                }
            } else if (Objects.equals(states.getRequirementsMet(), record.getStateType())
                    || Objects.equals(states.getWaitOver(), record.getStateType())
                    || Objects.equals(states.getPaying(), record.getStateType())) {
                advanceActionState(record, item);
            }
        } else {
            // A time-limited record unlocks once its deadline passes. The item's deadline is used
            // when an item is given, else the record's unlock end time. The record is saved and
            // advanced whether or not it unlocked.
            if (item != null ? item.getDeadline() > 0L && timeKeeper.getCurrentMillis() >= item.getDeadline()
                    : record.getUnLockEndTime() > 0L && timeKeeper.getCurrentMillis() >= record.getUnLockEndTime()) {
                record.setState(states.getUnlocked().getCode());
            }
            if (isDebug()) {
                log(TAG, StringDecoder.decode(""),
                        StringDecoder.decode("") + record.getRedeemId(), StringDecoder.decode("") + record);
            }
            getStore().saveRedeemRecord(record);
            advanceActionState(record, item);
        }
        return record.getStateType();
    }

    public static final List fetchLimitItems(RewardTaskManager manager) {
        return manager.buildLimitItems();
    }

    /**
     * Builds the list used while a timed config exists: the current timed record's item with a
     * badge, then unlocked day items, then one item per finished limit record in the store. One
     * highlight counter covers all three groups, so only the first highlighted item keeps its
     * flag.
     */
    private final List<PriceRule> buildLimitItems() {
        List<PriceRule> list = new ArrayList<>();
        if (hasTimedTask()) {
            PriceRule limitItem;
            int highlighted;
            // The current record's item is reported again here with the same
            // finished-or-target-reached rule buildLimitTask applies.
            if (getOrCreateRecord() != null && (limitItem = buildLimitTask(getOrCreateRecord())) != null) {
                highlighted = limitItem.isHighlighted() ? 1 : 0;
                PaymentMethod2 state = limitItem.getLimitState();
                PaymentMethod2.Factory levels = PaymentMethod2.FACTORY;
                TaskReporter.reportTaskState(limitItem,
                        Objects.equals(state, levels.getFinished())
                        || Objects.equals(limitItem.getLimitState(), levels.getRunning())
                        && limitItem.getTargetCash() > 0.0 && limitItem.getRewardAmount() >= limitItem.getTargetCash()
                        ? 1 : 0);
                INSTANCE.applyViewType(limitItem, true);
                list.add(limitItem);
            } else {
                highlighted = 0;
            }
            int tick = getDisplayTick();
            ArrayList<RewardTaskConfig> dailyConfigs = new ArrayList<>();
            for (RewardTaskConfig config : getTaskConfigs()) {
                if (Objects.equals(config.getCategory(), ResultCode.companion.getDaily())
                        && config.getLinkedTaskId() == 0) {
                    dailyConfigs.add(config);
                }
            }
            for (RewardTaskConfig config : dailyConfigs) {
                PriceRule item = INSTANCE.buildTaskFromConfig(config, tick);
                if (item != null && item.getUnlockDay() > 0 && item.isUnlocked()) {
                    if (item.isHighlighted()) {
                        if (highlighted != 0) {
                            item.setHighlighted(false);
                        }
                        highlighted++;
                    }
                    list.add(item);
                }
            }
            for (LimitRecord record : (List<LimitRecord>) CollectionUtils2.toList(getStore().getLimitRecords())) {
                RewardTaskManager manager = INSTANCE;
                PriceRule item = manager.buildLimitTask(record);
                if (item != null) {
                    if (item.isHighlighted()) {
                        if (highlighted != 0) {
                            item.setHighlighted(false);
                        }
                        highlighted++;
                    }
                    applyViewTypeDefault(manager, item, false, 2, null);
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * De-duplicates the remote task configs by code, keeping the first of each. It picks the timed
     * config from those with a positive duration and the withdraw config from those with duration
     * -1, and sets the related statics. Configs with any other duration stay regular tasks.
     */
    private final List<RewardTaskConfig> buildTaskConfigs() {
        ArrayList<RewardTaskConfig> list = new ArrayList<>();
        List<Integer> codes = new ArrayList<>();
        for (RewardTaskConfig config : RemoteConfigProvider.INSTANCE.getConfig().getTaskConfigs()) {
            if (!codes.contains(config.getCode())) {
                codes.add(Integer.valueOf(config.getCode()));
                list.add(config);
            }
        }
        int size = list.size();
        if (isDebug()) {
            log(TAG,
                    new StringBuilder()
                    .append(StringDecoder.decode(""))
                    .append(size)
                    .append(codes.size() != size
                    ? StringDecoder.decode("") + codes.size() + StringDecoder.decode("") + codes : "")
                    .toString());
        }
        // the timed task: a config with a positive duration, the first after sorting if several
        boolean timedFound = false;
        RewardTaskConfig timed = null;
        List<RewardTaskConfig> timedCandidates;
        try {
            timedCandidates = new ArrayList<>();
            for (RewardTaskConfig config : list) {
                if (config.getDurationMinutes() > 0L) {
                    timedCandidates.add(config);
                }
            }
        } catch (Exception e) {
            timedCandidates = null;
        }
        if (timedCandidates != null && !timedCandidates.isEmpty()) {
            timedFound = true;
            try {
                // With several timed candidates, the first after sorting by ComparatorByKey wins;
                // a failure during the sort leaves no timed config.
                timed = timedCandidates.size() == 1 ? timedCandidates.get(0)
                        : (RewardTaskConfig) CollectionUtils2.sortedWith(timedCandidates, new ComparatorByKey<>()).get(0);
            } catch (Exception e) {
                timed = null;
            }
        }
        if (timedFound && timed != null) {
            timed.setCategory(ResultCode.companion.getTimed());
            // Cash steps are split on a separator and parsed as doubles, skipping parts that are
            // not numbers. They are appended, so each call adds to the steps already held.
            if (timed.getCashSteps().length() > 0
                    && !Objects.equals(timed.getCashSteps(), StringDecoder.decode(""))) {
                for (Object part : kotlin.text.StringsKt.split(timed.getCashSteps(), new String[]{StringDecoder.decode("")},
                        false, 0)) {
                    Number step = kotlin.text.StringsKt.toDoubleOrNull((String) part);
                    if (step != null) {
                        double doubleValue = step.doubleValue();
                        instantCashSteps.add(Double.valueOf(doubleValue));
                    }
                }
            }
            timedConfig = timed;
        }
        // the withdraw task: a config without duration (-1), the first after sorting if several
        boolean withdrawFound = false;
        RewardTaskConfig withdraw = null;
        List<RewardTaskConfig> withdrawCandidates;
        try {
            withdrawCandidates = new ArrayList<>();
            for (RewardTaskConfig config : list) {
                if (config.getDurationMinutes() == -1L) {
                    withdrawCandidates.add(config);
                }
            }
        } catch (Exception e) {
            withdrawCandidates = null;
        }
        if (withdrawCandidates != null && !withdrawCandidates.isEmpty()) {
            withdrawFound = true;
            try {
                withdraw = withdrawCandidates.size() == 1 ? withdrawCandidates.get(0)
                        : (RewardTaskConfig) CollectionUtils2.sortedWith(withdrawCandidates, new ComparatorByKeyAscending<>()).get(0);
            } catch (Exception e) {
                withdraw = null;
            }
        }
        // The category is overwritten on the shared config object, so later readers of this config
        // see it as the withdraw category.
        if (withdrawFound && withdraw != null) {
            withdraw.setCategory(ResultCode.companion.getWithdraw());
            RewardTaskManager manager = INSTANCE;
            withdrawConfig = withdraw;
            // The linked config is only looked for while the store is not revealed;
            // redeemLinkedTask sets revealed after a successful redeem.
            if (withdraw.getLinkedTaskId() > 0 && !manager.getStore().isRevealed()) {
                RewardTaskConfig linked = null;
                for (RewardTaskConfig config : list) {
                    if (config.getCode() == withdraw.getLinkedTaskId()) {
                        linked = config;
                        break;
                    }
                }
                linkedConfig = linked;
                if (linked != null) {
                    linked.setCategory(ResultCode.companion.getDaily());
                }
            }
        }
        if (isDebug()) {
            log(TAG, StringDecoder.decode(""),
                    StringDecoder.decode("") + timedFound + StringDecoder.decode("") + timedConfig,
                    StringDecoder.decode("") + withdrawFound + StringDecoder.decode("") + withdrawConfig,
                    StringDecoder.decode("") + withdrawFound + StringDecoder.decode("") + linkedConfig);
        }
        if (isDebug()) {
            log(TAG, StringDecoder.decode(""));
        }
        return list;
    }

    /**
     * When bit 2 of mask is set, showBadge becomes false.
     */
    public static void applyViewTypeDefault(RewardTaskManager manager, PriceRule item, boolean showBadge, int mask,
            Object marker) {
        manager.applyViewType(item, (mask & 2) != 0 ? false : showBadge);
    }

    /**
     * When bit 1 of mask is set, mode becomes 0, the period-aligned start.
     */
    static LimitRecord claimRecordDefault(RewardTaskManager manager, int mode, int mask, Object marker) {
        return manager.claimRecord((mask & 1) != 0 ? 0 : mode);
    }

    private final Map<Integer, RewardTaskConfig> getTaskMap() {
        return (Map) taskMapLazy.getValue();
    }

    /**
     * Finishes a record only when it earned cash. The record takes the next id from the record
     * counter, is marked finished with end time now, and is stored. The attempt count is raised so
     * the next record uses the next instant cash step. It returns (true, id) on success, or
     * (false, -1) when the record is null or its cash is not positive.
     */
    private final Pair2<Boolean, Long> finishRecord(LimitRecord record) {
        Long none = -1L;
        Pair2<Boolean, Long> result;
        if (record != null) {
            double cash = record.getRewardValue() * 1.0 / StatsSummary.instance.getCoinsPerUnit();
            if (cash > 0.0) {
                long now = TimeKeeper.instance.getCurrentMillis();
                RewardTaskManager manager = INSTANCE;
                record.setBonusId(manager.getStore().getRecordCounter());
                record.setState(PaymentMethod2.FACTORY.getFinished().getCode());
                record.setEndTime(now);
                record.setCashValue(cash);
                SettingsContract store = manager.getStore();
                store.setAttemptCount(store.getAttemptCount() + 1);
                manager.getStore().putLimitRecord(record);
                result = new Pair2<>(Boolean.TRUE, record.getBonusId());
            } else {
                result = new Pair2<>(Boolean.FALSE, none);
            }
        } else {
            result = new Pair2<>(Boolean.FALSE, none);
        }
        return result;
    }

    private final Map<String, List<Tag>> getTagsByCountry() {
        return (Map) tagsByCountryLazy.getValue();
    }

    /**
     * When bit 4 of mask is set, checkBalance becomes true.
     */
    public static AppHolder checkTaskEligibleDefault(RewardTaskManager manager, int categoryCode, int taskId,
            boolean checkBalance, int mask, Object marker) {
        return manager.checkTaskEligible(categoryCode, taskId, (mask & 4) != 0 ? true : checkBalance);
    }

    /**
     * Finds the withdraw config's linked config straight from the remote list without touching the
     * statics. Unlike buildTaskConfigs, it ignores the revealed flag and sorts candidates with
     * ComparatorByKeyOther. It returns null when there is no withdraw config, its link is 0 or the
     * link names no config.
     */
    private final RewardTaskConfig findLinkedConfig() {
        ArrayList<RewardTaskConfig> list = new ArrayList<>();
        List<Integer> codes = new ArrayList<>();
        for (RewardTaskConfig config : RemoteConfigProvider.INSTANCE.getConfig().getTaskConfigs()) {
            if (!codes.contains(config.getCode())) {
                codes.add(Integer.valueOf(config.getCode()));
                list.add(config);
            }
        }
        RewardTaskConfig withdraw = null;
        try {
            List<RewardTaskConfig> candidates = new ArrayList<>();
            for (RewardTaskConfig config : list) {
                if (config.getDurationMinutes() == -1L) {
                    candidates.add(config);
                }
            }
            if (candidates.size() > 1) {
                candidates = CollectionUtils2.sortedWith(candidates, new ComparatorByKeyOther<>());
            }
            if (!candidates.isEmpty()) {
                withdraw = candidates.get(0);
            }
        } catch (Exception e) {
            withdraw = null;
        }
        if (withdraw != null && withdraw.getLinkedTaskId() > 0) {
            for (RewardTaskConfig config : list) {
                if (config.getCode() == withdraw.getLinkedTaskId()) {
                    return config;
                }
            }
        }
        return null;
    }

    public static final ListenerRegistry3 listenerOf(RewardTaskManager manager) {
        return manager.getListener();
    }

    /**
     * Pairs a countdown text with a result: Disabled and its message when the timeout is -1,
     * otherwise the remaining whole seconds formatted. For example, 90500 ms becomes 90 seconds.
     */
    private final Pair2<String, AppHolder> computeRecordLabel(LimitRecord record) {
        long remaining = getRecordTimeoutMs(record);
        if (remaining == -1L) {
            AppHolder.Companion results;
            return new Pair2<>((results = AppHolder.companion).getDisabled().getMessage(),
                    results.getDisabled());
        }
        return new Pair2<>(formatDuration(remaining / 1000L), AppHolder.companion.getOk());
    }

    public static final boolean isAutoClaimEnabled() {
        return autoClaimEnabled;
    }

    /**
     * When bit 8 of mask is set, validate becomes true.
     */
    public static AppHolder saveAccountDefault(RewardTaskManager manager, Tag tag, String account, String userName,
            boolean validate, int mask, Object marker) {
        return manager.saveAccount(tag, account, userName, (mask & 8) != 0 ? true : validate);
    }

    public static final List loadTaskConfigs(RewardTaskManager manager) {
        return manager.buildTaskConfigs();
    }

    /**
     * Checks the balance for a currency type: 1 checks play time and 2 checks play count, each
     * with the amount truncated to an int. An unknown type gives Empty, and a short balance gives
     * NotEnough.
     */
    private final AppHolder checkBalance(int currencyType, double amount) {
        if (currencyType == 1 && PlaybackPrefs.instance.hasEnoughPlayTime((int) amount)) {
            return AppHolder.companion.getOk();
        }
        if (currencyType == 2 && PlaybackPrefs.instance.hasEnoughPlayCount((int) amount)) {
            return AppHolder.companion.getOk();
        }
        if (currencyType != 1 && currencyType != 2) {
            return AppHolder.companion.getEmpty();
        }
        return AppHolder.companion.getNotEnough();
    }

    /**
     * An empty code is ignored. Otherwise the wallet's country is set from the region's own name,
     * not from the raw code passed in.
     */
    private final void applyCountryCode(String code) {
        if (code.length() > 0) {
            regionConfig = MeasureUnit.FACTORY.forCode(code);
            WalletManager.INSTANCE.setCountryCode(regionConfig.getName());
        }
    }

    /**
     * Redeems the linked task once, only while the store is settled but not revealed. It is
     * rejected with a tip when the linked item's balance is below its target, for example 800 of
     * 1000. Success marks the store revealed, which stops later calls and later loading of the
     * linked config.
     */
    public final synchronized AppHolder redeemLinkedTask() {
        if (hasWithdrawTask() && getStore().isSettled() && !getStore().isRevealed() && linkedConfig != null) {
            preparePendingItem();
            PriceRule pending = pendingItem;
            if (pending != null) {
                int current = pending.getCurrentValue();
                if (current < pending.getTargetValue()) {
                    AppHolder result = AppHolder.companion.getRejected();
                    String text = MainApp.Companion.getInstance().getString(R.string.str_any_time_static_tips2);
                    result.setMessage(text);
                    return result;
                }
            }
            RewardTaskConfig linked = linkedConfig;
            int categoryCode = linked.getCategory().getCode();
            AppHolder result = redeemTaskWithAccount(categoryCode, linked.getCode());
            if (result.isOk()) {
                getStore().setRevealed(true);
            }
            return result;
        }
        return AppHolder.companion.getEmpty();
    }

    public final List<RewardTaskConfig> getTaskConfigs() {
        return (List) taskConfigsLazy.getValue();
    }

    /**
     * Checks in this order: Disabled when offline or time is unavailable, Empty without a withdraw
     * config, NotEnough for a zero balance, then Rejected with the same tip for a pending redeem
     * record or for an unfinished scheduler item of type 5 with status 1.
     */
    public final AppHolder checkWithdrawAvailable() {
        if (isEnabled() && TimeKeeper.instance.isTimeAvailable()) {
            RewardTaskConfig config = withdrawConfig;
            if (hasWithdrawTask() && config != null) {
                if (getBalance(config.getCurrencyType()) <= 0) {
                    return AppHolder.companion.getNotEnough();
                }
                boolean noPendingRedeem = true;
                for (RedeemRecord record : getStore().getRedeemRecords()) {
                    if (Objects.equals(record.getStateType(), ErrorCode.ACCESSOR.getPending())) {
                        noPendingRedeem = false;
                        break;
                    }
                }
                if (!noPendingRedeem) {
                    AppHolder result = AppHolder.companion.getRejected();
                    String text = MainApp.Companion.getInstance().getString(R.string.string_no_withdraw_tips);
                    result.setMessage(text);
                    return result;
                }
                boolean noPendingSignIn = true;
                for (PriceRule item : PaymentScheduler.INSTANCE.buildDisplayList()) {
                    if (item.getType() == 5 && item.getStatus() == 1 && item.getProgress() < 1.0) {
                        noPendingSignIn = false;
                        break;
                    }
                }
                AppHolder.Companion results = AppHolder.companion;
                if (!noPendingSignIn) {
                    AppHolder result = results.getRejected();
                    String text = MainApp.Companion.getInstance().getString(R.string.string_no_withdraw_tips);
                    result.setMessage(text);
                    return result;
                }
                return results.getOk();
            }
            return AppHolder.companion.getEmpty();
        }
        return AppHolder.companion.getDisabled();
    }

    public final List<Tag> getDefaultTags() {
        return (List) defaultTagsLazy.getValue();
    }

    /**
     * Creates a redeem record for a timed record. It needs an account and a tag name, otherwise
     * NoAccount. A stored record that is not finished is handled only when it is the current
     * record, whose id is 0, while it is running with its instant cash target reached. In that
     * case it is claimed early with mode 1, so the next record starts now.
     */
    public final AppHolder redeemLimitRecord(long recordId) {
        if (isEnabled() && TimeKeeper.instance.isTimeAvailable()) {
            if (!hasTimedTask()) {
                return AppHolder.companion.getEmpty();
            }
            String account = getAccount();
            Tag tag = getSelectedTag();
            String tagName;
            if (tag == null || (tagName = tag.getName()) == null) {
                tagName = "";
            }
            boolean claimedNow = false;
            if (account.length() != 0 && tagName.length() != 0) {
                LimitRecord record = getStore().findLimitRecord(recordId);
                if (record == null || !Objects.equals(record.getStateType(), PaymentMethod2.FACTORY.getFinished())) {
                    LimitRecord current = getOrCreateRecord();
                    if (recordId == current.getBonusId()) {
                        PaymentMethod2 state = current.getStateType();
                        PaymentMethod2.Factory levels = PaymentMethod2.FACTORY;
                        if (Objects.equals(state, levels.getRunning()) && current.getInstantCash() > 0.0) {
                            // Early claims need the reward's cash to reach the instant cash
                            // target. For example, 900 coins at 1000 per unit is 0.9 against a
                            // target of 1.0, which gives NotEnough.
                            if (!(current.getRewardValue() * 1.0 / StatsSummary.instance.getCoinsPerUnit()
                                    >= current.getInstantCash())) {
                                return AppHolder.companion.getNotEnough();
                            }
                            LimitRecord claimed = claimRecord(1);
                            if (claimed != null) {
                                claimed.setState(levels.getClaimed().getCode());
                                INSTANCE.getStore().saveLimitRecord(claimed);
                                record = claimed;
                                claimedNow = true;
                            }
                        }
                    }
                    if (!claimedNow) {
                        return AppHolder.companion.getEmpty();
                    }
                }
                if (record == null) {
                    return AppHolder.companion.getEmpty();
                }
                RewardTaskConfig timed = RewardTaskManager.timedConfig;
                if (timed == null) {
                    return AppHolder.companion.getEmpty();
                }
                long rewardValue = record.getRewardValue();
                // The timed currency is charged only when the balance beyond the current record's
                // own reward value, capped at the claimed reward, is positive. When it is, the
                // full reward value is spent.
                if (RangeUtils.atMost(getBalance(timed.getCurrencyType()) - getOrCreateRecord().getRewardValue(),
                        rewardValue) > 0L) {
                    AppHolder spent = spendBalance(timed.getCurrencyType(), record.getRewardValue());
                    if (!Objects.equals(spent, AppHolder.companion.getOk())) {
                        return spent;
                    }
                }
                RedeemRecord redeem = createRedeemRecord(timed, timed.getCode(), account, "", "", tagName);
                redeem.setCashValue(record.getRewardValue() * 1.0 / StatsSummary.instance.getCoinsPerUnit());
                redeem.setLimitBonusId(record.getBonusId());
                redeem.setStartTaskValue(getCurrentIndex());
                // With a task requirement, the install baseline stays -1 until resolveActionStatus
                // sets it once the tasks are done.
                redeem.setStartInstallValue(redeem.getNeedTask() > 0 ? -1
                        : redeem.getLoginDay() > 0 ? getTaskHandlerCount() : getThresholdTime());
                getStore().addRedeemRecord(redeem);
                TaskReporter.reportCreated(redeem);
                // Marking the limit record claimed and saving it ties it to the redeem record
                // created above through limitBonusId.
                record.setState(PaymentMethod2.FACTORY.getClaimed().getCode());
                getStore().saveLimitRecord(record);
                resolveActionStatusDefault(this, redeem, null, 2, null);
                return AppHolder.companion.getOk();
            }
            return AppHolder.companion.getNoAccount();
        }
        return AppHolder.companion.getDisabled();
    }

    /**
     * True only when a tag is selected, its name is not empty and an account is stored.
     */
    public final boolean hasAccount() {
        Tag tag = getSelectedTag();
        if (tag != null) {
            Tag selected = getSelectedTag();
            if (selected.getName().length() > 0 && getAccount().length() > 0) {
                return true;
            }
        }
        return false;
    }

    public final void setWithdrawSubmitted(boolean withdrawSubmitted) {
        RewardTaskManager.withdrawSubmitted = withdrawSubmitted;
    }

    /**
     * For waiting records, a positive elapsed value rewrites the wait start so that exactly that
     * many milliseconds are left: queueId 2 and elapsed 60000 leave 60 seconds. Otherwise each
     * start is shifted by offset.
     */
    public final void shiftWaitTimes(long offset, long elapsed) {
        long now = TimeKeeper.instance.getCurrentMillis();
        for (RedeemRecord record : getStore().getAllRedeemRecords()) {
            if (Objects.equals(record.getStateType(), ErrorCode.ACCESSOR.getWaiting())) {
                record.setCreateTime1(elapsed > 0L ? now - record.getQueueId() * DAY_MILLIS + elapsed
                        : record.getCreateTime1() + offset);
                INSTANCE.getStore().saveRedeemRecord(record);
            }
        }
    }

    /**
     * Withdraws the whole balance in the withdraw config's currency. The availability check and
     * credentials come first; the balance is spent before anything else is created. The paid
     * amount is the balance times rate when rate is positive, so 5000 at 0.8 gives 4000, and the
     * full balance otherwise. The stored withdraw count is raised on every success.
     */
    public final Pair2<AppHolder, String> submitWithdraw(String channel, String holder, String extra, String note,
            double rate, long orderTime) {
        AppHolder check = checkWithdrawAvailable();
        boolean ok = check.isOk();
        String message = "";
        if (!ok) {
            return new Pair2<>(check, "");
        }
        RewardTaskConfig config = withdrawConfig;
        int balance = getBalance(config.getCurrencyType());
        String account = getAccount();
        Tag tag = getSelectedTag();
        String tagName;
        if (tag == null || (tagName = tag.getName()) == null) {
            tagName = "";
        }
        if (account.length() != 0 && tagName.length() != 0) {
            int currencyType = config.getCurrencyType();
            double balanceValue = balance;
            AppHolder spent = spendBalance(currencyType, balanceValue);
            AppHolder.Companion results = AppHolder.companion;
            if (!Objects.equals(spent, results.getOk())) {
                return new Pair2<>(spent, "");
            }
            int amount = rate > 0.0 ? (int) (balanceValue * rate) : balance;
            int autoPaid;
            String tip;
            // When the stored withdraw count is 1, the scheduler may create an auto-pay order
            // instead. In that case no redeem record is made and the tip shows the order's
            // quantity.
            if (isFirstWithdraw()) {
                PayItem order = PaymentScheduler.INSTANCE.createScheduledRecord(amount, channel, holder, account, note,
                        orderTime);
                autoPaid = order != null ? 1 : 0;
                if (order != null) {
                    String template = MainApp.Companion.getInstance()
                            .getString(R.string.auto_pay_activation_tip_content);
                    tip = String.format(template, Arrays.copyOf(new Object[]{Integer.valueOf(order.getQuantity())}, 1));
                } else {
                    tip = "";
                }
            } else {
                tip = "";
                autoPaid = 0;
            }
            if (autoPaid == 0) {
                RedeemRecord record = createRedeemRecord(config, config.getCode(), account, "", "", tagName);
                record.setCashValue(amount * 1.0 / StatsSummary.instance.getCoinsPerUnit());
                // The negated withdraw count marks the record as a withdraw, and
                // buildWithdrawItems turns it back into a counter with its absolute value.
                record.setLimitBonusId(getStore().getWithdrawCount() * -1);
                int activeDays;
                // The first redeem of this config uses the first-time task, check-in, wait-day and
                // active-day requirements. Later ones take only the regular active-day
                // requirement.
                if (getStore().getRedeemCount(config.getCode()) == 0) {
                    record.setNeedTask(config.getFirstTasks());
                    record.setNeedInstall(config.getFirstCheckIns());
                    record.setQueueId(config.getFirstWaitDays());
                    if (config.getFirstActiveDays() > 0) {
                        activeDays = config.getFirstActiveDays();
                        record.setLoginDay(activeDays);
                        record.setCreateCurLoginDay(LoginDayTracker.INSTANCE.getDay());
                    }
                } else if (config.getActiveDays() > 0) {
                    activeDays = config.getActiveDays();
                    record.setLoginDay(activeDays);
                    record.setCreateCurLoginDay(LoginDayTracker.INSTANCE.getDay());
                }
                // Without any active-day requirement, task counting starts now and the install
                // baseline waits at -1 when tasks are required. With one, check-ins or active days
                // count from now and the task baseline waits at -1 until resolveActionStatus sets
                // it.
                if (config.getActiveDays() <= 0 && config.getFirstActiveDays() <= 0) {
                    if (record.getNeedTask() > 0) {
                        record.setStartInstallValue(-1);
                    } else {
                        record.setStartInstallValue(
                                record.getLoginDay() > 0 ? getTaskHandlerCount() : getThresholdTime());
                    }
                    record.setStartTaskValue(getCurrentIndex());
                } else {
                    record.setStartInstallValue(
                            record.getLoginDay() > 0 ? getTaskHandlerCount() : getThresholdTime());
                    record.setStartTaskValue(-1);
                }
                getStore().addRedeemRecord(record);
                TaskReporter.reportCreated(record);
                resolveActionStatusDefault(this, record, null, 2, null);
                MainApp.Companion appHolder = MainApp.Companion;
                Resources resources = appHolder.getInstance().getResources();
                SpannedString spanned;
                // The tip names the first requirement that applies: active days, then tasks, then
                // check-ins, each number floored at 0. With none of these it is empty.
                if (record.getLoginDay() > 0) {
                    MainApp app = appHolder.getInstance();
                    String template = resources.getString(R.string.auto_pay_activation_tip_content);
                    SpannableStringBuilder[] builders = new SpannableStringBuilder[1];
                    SpannableStringBuilder builder = new SpanBuilder()
                            .append(String.valueOf(RangeUtils.atLeastInt(record.getNeedInstall(), 0)))
                            .build();
                    builders[0] = builder;
                    spanned = SpanFormatter.format(template, (Object[]) builders);
                    tip = spanned.toString();
                } else if (record.getNeedTask() > 0) {
                    MainApp app = appHolder.getInstance();
                    String template = resources.getString(R.string.rdm_msg_apv);
                    SpannableStringBuilder[] builders = new SpannableStringBuilder[1];
                    SpannableStringBuilder builder = new SpanBuilder()
                            .append(String.valueOf(RangeUtils.atLeastInt(record.getNeedTask(), 0)))
                            .build();
                    builders[0] = builder;
                    spanned = SpanFormatter.format(template, (Object[]) builders);
                    tip = spanned.toString();
                } else if (record.getNeedInstall() <= 0) {
                    tip = "";
                } else {
                    MainApp app = appHolder.getInstance();
                    String template = resources.getString(R.string.rdm_msg_install);
                    SpannableStringBuilder[] builders = new SpannableStringBuilder[1];
                    SpannableStringBuilder builder = new SpanBuilder()
                            .append(String.valueOf(RangeUtils.atLeastInt(record.getNeedInstall(), 0)))
                            .build();
                    builders[0] = builder;
                    spanned = SpanFormatter.format(template, (Object[]) builders);
                    tip = spanned.toString();
                }
            }
            // The first submission while a linked config waits to be revealed marks the store
            // settled and sends a request; the message then stays empty instead of showing the
            // tip.
            if (!getStore().isSettled() && !getStore().isRevealed() && linkedConfig != null) {
                getStore().setSettled(true);
                RequestFactoryKt.createRequest(StringDecoder.decode("")).send();
            } else {
                message = tip;
            }
            withdrawSubmitted = true;
            SettingsContract store = getStore();
            store.setWithdrawCount(store.getWithdrawCount() + 1L);
            return new Pair2<>(results.getOk(), message);
        }
        return new Pair2<>(AppHolder.companion.getNoAccount(), "");
    }

    /**
     * Creates a redeem record for a task config. It returns Disabled when offline or time is
     * unavailable, NoAccount when any credential is empty, and Empty for an unknown task id.
     * Unlock-day configs only need their day to have arrived and cost nothing. Other configs, when
     * checkBalance is set, must pass eligibility, and their target is then spent from the balance.
     */
    public final AppHolder redeemTask(int categoryCode, int taskId, String userName, boolean checkBalance,
            String account, String tagName, String extra) {
        if (isEnabled()) {
            TimeKeeper timeKeeper = TimeKeeper.instance;
            if (timeKeeper.isTimeAvailable()) {
                if (userName.length() != 0 && tagName.length() != 0 && account.length() != 0) {
                    RewardTaskConfig config = (RewardTaskConfig) getTaskMap().get(taskId);
                    if (config == null) {
                        return AppHolder.companion.getEmpty();
                    }
                    if (config.getUnlockDay() > 0) {
                        AppHolder eligible = checkTaskEligibleDefault(this, categoryCode, taskId, false, 4, null);
                        if (!Objects.equals(eligible, AppHolder.companion.getOk())) {
                            return eligible;
                        }
                    } else if (checkBalance) {
                        AppHolder eligible = checkTaskEligibleDefault(this, categoryCode, taskId, false, 4, null);
                        AppHolder.Companion results = AppHolder.companion;
                        if (!Objects.equals(eligible, results.getOk())) {
                            return eligible;
                        }
                        AppHolder spent = spendBalance(config.getCurrencyType(), config.getTarget());
                        if (!Objects.equals(spent, results.getOk())) {
                            return spent;
                        }
                    }
                    RedeemRecord record = createRedeemRecord(config, taskId, userName, account, extra, tagName);
                    long installTime = timeKeeper.isTimeAvailable() ? timeKeeper.getStoredInstallTime() : 0L;
                    TimeZone zone = timeKeeper.getStoredZone();
                    // The unlock end time counts valid days from the install time, for example 3
                    // valid days end 2 days after install; one valid day or fewer means no limit.
                    record.setUnLockEndTime(config.getValidDays() > 1
                            ? timeKeeper.addDays(installTime, config.getValidDays() - 1, zone) : 0L);
                    if (config.getUnlockDay() > 0) {
                        record.setStartInstallValue(record.getNeedTask() > 0 ? -1
                                : record.getLoginDay() > 0 ? getTaskHandlerCount() : getThresholdTime());
                    }
                    getStore().addRedeemRecord(record);
                    TaskReporter.reportCreated(record);
                    resolveActionStatusDefault(this, record, null, 2, null);
                    return AppHolder.companion.getOk();
                }
                return AppHolder.companion.getNoAccount();
            }
        }
        return AppHolder.companion.getDisabled();
    }

    public final void addUiListener(LifecycleCallbacks listener) {
        getListener().addListener(listener);
    }

    public final int getTaskHandlerCount() {
        return WalletManager.INSTANCE.getActiveDayCount();
    }

    public final boolean isEnabled() {
        return enabled.get();
    }

    public final int getCurrentIndex() {
        return WalletManager.INSTANCE.getTaskCount();
    }

    public final String getUserName() {
        return getStore().getUserName();
    }

    /**
     * Sets the item's view type from its redeem state. A badge request sets 5 first, but it only
     * survives when one of the early returns is taken: a time-limited item whose source does not
     * match, or a state that is not in the list.
     */
    public final void applyViewType(PriceRule item, boolean showBadge) {
        if (showBadge) {
            item.setViewType(5);
        }
        ErrorCode state = item.getRedeemState();
        ErrorCode.Accessor states = ErrorCode.ACCESSOR;
        int viewType;
        if (Objects.equals(state, states.getRequirementsMet())) {
            viewType = 21;
        } else {
            boolean notStarted = Objects.equals(state, states.getNotStarted());
            if (notStarted) {
                if (Objects.equals(item.getSource(), StringDecoder.decode(""))) {
                    item.setViewType(1);
                    return;
                }
                viewType = 6;
            } else if (Objects.equals(state, states.getTimeLimited())) {
                if (!Objects.equals(item.getSource(), StringDecoder.decode(""))) {
                    return;
                }
                viewType = 4;
            } else if (Objects.equals(state, states.getPending())) {
                ResultCode category = ResultCode.companion.fromCode(item.getCategory());
                ResultCode.Companion categories = ResultCode.companion;
                // Pending items choose 0 for a special category with subtype 1, 3 for a matching
                // source, 22 for a special category whose requirement is absent or already met,
                // and 23 otherwise.
                viewType = Objects.equals(category, categories.getSpecial()) && item.getSubType() == 1 ? 0
                        : Objects.equals(item.getSource(), StringDecoder.decode("")) ? 3
                        : item.getCategory() == categories.getSpecial().getCode()
                        && (item.getRequirement() <= 0 || item.getRequirement() > 0 && item.getProgress() >= 1.0)
                        ? 22 : 23;
            } else if (Objects.equals(state, states.getWaiting())) {
                viewType = 26;
            } else if (Objects.equals(state, states.getQueued())) {
                viewType = 27;
            } else if (Objects.equals(state, states.getReviewing())) {
                viewType = 24;
            } else if (Objects.equals(state, states.getPaying()) || Objects.equals(state, states.getPaid())) {
                viewType = 25;
            } else {
                if (!Objects.equals(state, states.getClosed()) && !Objects.equals(state, states.getFinished())) {
                    return;
                }
                viewType = 28;
            }
        }
        item.setViewType(viewType);
    }

    public final List<PriceRule> getDisplayItems() {
        return displayItems;
    }

    public final String getAccount() {
        return getStore().getAccount();
    }

    public final SettingsContract getStore() {
        return (SettingsContract) storeLazy.getValue();
    }

    public final boolean isNoticeShown() {
        return noticeShown;
    }

    public final String formatDuration(long seconds) {
        return TimeKeeper.instance.formatSeconds(seconds);
    }

    public final void removeUiListener(LifecycleCallbacks listener) {
        getListener().removeListener(listener);
    }

    public final boolean isWithdrawSubmitted() {
        return withdrawSubmitted;
    }

    public final void setNoticeShown(boolean noticeShown) {
        RewardTaskManager.noticeShown = noticeShown;
    }

    public final Tag getSelectedTag() {
        return Tag.Companion.findByName(getStore().getTagName());
    }

    public final void syncCoinCount(int value) {
        WalletManager.INSTANCE.syncCoinCount(value);
    }

    /**
     * Always returns a list; no matching tags give an empty one instead of null.
     */
    public final List<Tag> getTagsForItems(int type) {
        List<Tag> tags = findTagsForItems(type);
        List<Tag> result;
        if (tags != null) {
            result = CollectionUtils2.copy(tags);
            if (result != null) {
                return result;
            }
        }
        result = new ArrayList<>();
        return result;
    }

    /**
     * Walks the stored redeem records from the end and returns the last pending one with cost type
     * 2, or null.
     */
    public final RedeemRecord findLastPendingRedeem() {
        List<RedeemRecord> list = getStore().getAllRedeemRecords();
        ListIterator<RedeemRecord> iterator = list.listIterator(list.size());
        while (iterator.hasPrevious()) {
            RedeemRecord record = iterator.previous();
            if (Objects.equals(record.getStateType(), ErrorCode.ACCESSOR.getPending())
                    && record.getCostType() == 2) {
                return record;
            }
        }
        return null;
    }

    /**
     * Adds to the timed record's reward value, floored at 0, and saves it; a reward of 300 plus
     * -500 becomes 0. Zero changes and a missing timed config are ignored. A record that is not
     * running is still updated; that case is only logged.
     */
    public final void addRewardValue(int value) {
        if (value == 0) {
            return;
        }
        if (!hasTimedTask()) {
            if (isDebug()) {
                log(TAG, StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
            return;
        }
        LimitRecord record = getOrCreateRecord();
        if (record == null) {
            return;
        }
        if (!Objects.equals(record.getStateType(), PaymentMethod2.FACTORY.getRunning()) && isDebug()) {
            log(TAG, StringDecoder.decode(""),
                    StringDecoder.decode("") + record.getStateType().getLabel()
                    + StringDecoder.decode("") + record);
        }
        long before = record.getRewardValue();
        long after = RangeUtils.atLeast(record.getRewardValue() + value, 0L);
        record.setRewardValue(after);
        record.setCashValue(record.getRewardValue() * 1.0 / StatsSummary.instance.getCoinsPerUnit());
        saveRecord(record);
        if (isDebug()) {
            log(TAG, StringDecoder.decode(""),
                    StringDecoder.decode("") + value + StringDecoder.decode("") + before
                    + StringDecoder.decode("") + after + ")", String.valueOf(getOrCreateRecord()));
        }
    }

    public final void setCountryCode(String code) {
        applyCountryCode(code);
    }

    /**
     * Returns the first unlocked day item that has not started, using the same builder choice as
     * the tick, or null before start() or when nothing matches. Building the list again repeats
     * the builders' state reports.
     */
    public final PriceRule findUnlockedTask() {
        boolean isStarted = started;
        PriceRule found = null;
        if (!isStarted) {
            return null;
        }
        List<PriceRule> list;
        if (hasTimedTask()) {
            list = buildLimitItems();
        } else if (hasWithdrawTask()) {
            list = buildWithdrawItems();
        } else {
            list = buildRegularItems();
        }
        if (list.isEmpty()) {
            return null;
        }
        for (PriceRule item : list) {
            if (Objects.equals(item.getRedeemState(), ErrorCode.ACCESSOR.getNotStarted()) && item.getUnlockDay() > 0
                    && item.isUnlocked()) {
                found = item;
                break;
            }
        }
        return found;
    }

    /**
     * Currency type 1 is total play time and type 2 total play count; any other type has a balance
     * of 0.
     */
    public final int getBalance(int currencyType) {
        if (currencyType != 1) {
            if (currencyType != 2) {
                return 0;
            }
            return PlaybackPrefs.instance.getTotalPlayCount();
        }
        return PlaybackPrefs.instance.getTotalPlayTime();
    }

    /**
     * Same shape as the timed record's label, using the remaining wait of a redeem record instead.
     */
    public final Pair2<String, AppHolder> getClaimLabel(RedeemRecord record) {
        long remaining = getActionRemainingMs(record);
        if (remaining == -1L) {
            AppHolder.Companion results;
            return new Pair2<>((results = AppHolder.companion).getDisabled().getMessage(),
                    results.getDisabled());
        }
        return new Pair2<>(formatDuration(remaining / 1000L), AppHolder.companion.getOk());
    }

    /**
     * Names the first requirement a redeem record still lacks, or None when none is missing.
     * Timed, withdraw and unlock-day records count tasks and check-ins since their baselines;
     * others use the global counters. The checks run in this order: login days, tasks (Ready),
     * check-ins (Delayed), play time (CoinLocked), then game box time (BalanceLocked). For
     * example, needTask 5 with baseline 10 and 13 done gives 3, which is Ready.
     */
    public final RewardPhase getActionState(RedeemRecord record) {
        if (record == null) {
            return RewardPhase.companion.getNone();
        }
        int taskCount = getCurrentIndex();
        int checkIns;
        if (record.getLoginDay() > 0) {
            checkIns = getTaskHandlerCount();
        } else {
            checkIns = getThresholdTime();
        }
        int today = LoginDayTracker.INSTANCE.getDay();
        ResultCode.Companion categories = ResultCode.companion;
        if (Objects.equals(categories.getTimed(), record.getModeType())
                || Objects.equals(categories.getWithdraw(), record.getModeType())
                || record.getTargetActiveDay() > 0) {
            taskCount = RangeUtils.atLeastInt(getCurrentIndex() - record.getStartTaskValue(), 0);
            checkIns = RangeUtils.atLeastInt(
                    (record.getLoginDay() > 0 ? getTaskHandlerCount() : getThresholdTime())
                    - record.getStartInstallValue(), 0);
        }
        // DayLocked applies only when both login days and installs are required; either too few
        // login days since creation or too few active days keeps it locked.
        if (record.getLoginDay() > 0 && record.getNeedInstall() > 0
                && (today - record.getCreateCurLoginDay() + 1 < record.getLoginDay()
                || record.getNeedInstall() > checkIns)) {
            return RewardPhase.companion.getDayLocked();
        }
        if (record.getNeedTask() > 0 && record.getNeedTask() > taskCount) {
            return RewardPhase.companion.getReady();
        }
        if (record.getNeedInstall() > 0 && record.getNeedInstall() > checkIns) {
            return RewardPhase.companion.getDelayed();
        }
        if (record.getVerifyDay() > 0 && record.getVerifyDay() > PlaybackPrefs.instance.getTotalPlayTime()) {
            return RewardPhase.companion.getCoinLocked();
        }
        if (record.getGameBoxTime() > PreferenceStore.INSTANCE.getTime() - record.getStartGameBoxTime()) {
            return RewardPhase.companion.getBalanceLocked();
        }
        return RewardPhase.companion.getNone();
    }

    /**
     * True only when the stored withdraw count is exactly 1.
     */
    public final boolean isFirstWithdraw() {
        return getStore().getWithdrawCount() == 1L;
    }

    /**
     * Chooses the payment tags to offer. Without the scheduler flag it returns the region's own
     * list, or an empty list for null. With the flag: empty default tags give the country's tags,
     * or the fallback key's tags. For a positive type with preferItemTags, the item tags are used,
     * falling back to the country's tags. Otherwise the defaults and country tags are merged,
     * keeping the first tag of each name.
     */
    public final List<Tag> getAvailableTags(int type, boolean preferItemTags) {
        List<Tag> list = regionConfig.getItems();
        if (list == null) {
            list = new ArrayList<>();
        }
        if (PaymentScheduler.isEnabledFor$default(PaymentScheduler.INSTANCE, null, 1, null)) {
            String country = regionConfig.getName().toUpperCase(Locale.ROOT);
            if (!getDefaultTags().isEmpty()) {
                if (type > 0 && preferItemTags) {
                    list = getTagsForItems(type);
                    if (list.isEmpty()) {
                        RewardTaskManager manager = INSTANCE;
                        boolean containsKey = manager.getTagsByCountry().containsKey(country);
                        Map<String, List<Tag>> map = manager.getTagsByCountry();
                        if (!containsKey) {
                            List<Tag> fallback = map.get(StringDecoder.decode(""));
                            if (fallback == null || (list = CollectionUtils2.copy(fallback)) == null) {
                                list = new ArrayList<>();
                            }
                        } else {
                            List<Tag> countryTags = map.get(country);
                            if (countryTags == null || (list = CollectionUtils2.copy(countryTags)) == null) {
                                list = new ArrayList<>();
                            }
                        }
                    }
                } else {
                    ArrayList<Tag> merged = new ArrayList<>();
                    RewardTaskManager manager = INSTANCE;
                    merged.addAll(manager.getDefaultTags());
                    boolean containsKey = manager.getTagsByCountry().containsKey(country);
                    Map<String, List<Tag>> map = manager.getTagsByCountry();
                    List<Tag> countryList;
                    if (!containsKey) {
                        List<Tag> fallback = map.get(StringDecoder.decode(""));
                        if (fallback == null || (countryList = CollectionUtils2.copy(fallback)) == null) {
                            countryList = new ArrayList<>();
                        }
                    } else {
                        List<Tag> countryTags = map.get(country);
                        if (countryTags == null || (countryList = CollectionUtils2.copy(countryTags)) == null) {
                            countryList = new ArrayList<>();
                        }
                    }
                    merged.addAll(countryList);
                    // drop tags whose name was already seen
                    HashSet<String> seen = new HashSet<>();
                    ArrayList<Tag> unique = new ArrayList<>();
                    for (Tag tag : merged) {
                        if (seen.add(tag.getName())) {
                            unique.add(tag);
                        }
                    }
                    list = CollectionUtils2.copy(unique);
                }
            } else if (!getTagsByCountry().containsKey(country)) {
                List<Tag> fallback = (List) getTagsByCountry().get(StringDecoder.decode(""));
                if (fallback == null || (list = CollectionUtils2.copy(fallback)) == null) {
                    list = new ArrayList<>();
                }
            } else {
                List<Tag> countryTags = (List) getTagsByCountry().get(country);
                if (countryTags == null || (list = CollectionUtils2.copy(countryTags)) == null) {
                    list = new ArrayList<>();
                }
            }
        }
        return list;
    }

    /**
     * With the store's auto-claim flag on, an idle record that has a start time is just set
     * running, a never-started idle record is started, and the result is always Empty. With the
     * flag off, it starts a record and returns startRecord's result.
     */
    public final synchronized AppHolder startLimitRecord(int mode) {
        if (getStore().isAutoClaim()) {
            if (isDebug()) {
                log(TAG, StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
            if (hasTimedTask()) {
                LimitRecord record = getOrCreateRecord();
                PaymentMethod2 state = record != null ? record.getStateType() : null;
                PaymentMethod2.Factory levels = PaymentMethod2.FACTORY;
                if (Objects.equals(state, levels.getIdle()) && getOrCreateRecord().getStartTime() > 0L) {
                    if (isDebug()) {
                        log(TAG, StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                String.valueOf(getOrCreateRecord()));
                    }
                    LimitRecord current = getOrCreateRecord();
                    if (current != null) {
                        // The state change is made on the cached record only; no save call follows
                        // here.
                        current.setState(levels.getRunning().getCode());
                    }
                } else {
                    LimitRecord current = getOrCreateRecord();
                    if (Objects.equals(current != null ? current.getStateType() : null, levels.getIdle())
                            && getOrCreateRecord().getStartTime() == 0L) {
                        if (isDebug()) {
                            log(TAG, StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    String.valueOf(getOrCreateRecord()));
                        }
                        startRecord(mode);
                    }
                }
            }
            return AppHolder.companion.getEmpty();
        }
        return startRecord(mode);
    }

    public final boolean hasWithdrawTask() {
        ensureConfigsLoaded();
        return withdrawConfig != null;
    }

    public final void syncGemCount(int value) {
        WalletManager.INSTANCE.syncGemCount(value);
    }

    /**
     * Redeems with the stored user name, account and selected tag, always checking the balance and
     * charging the target.
     */
    public final AppHolder redeemTaskWithAccount(int categoryCode, int taskId) {
        String userName = getUserName();
        String account = getAccount();
        Tag tag = getSelectedTag();
        String tagName;
        if (tag == null || (tagName = tag.getName()) == null) {
            tagName = "";
        }
        return redeemTask(categoryCode, taskId, userName, true, account, tagName, "");
    }

    /**
     * Subtracts from play time for type 1 or play count for type 2, with the amount truncated to
     * an int. A refused subtraction or any other type gives Empty.
     */
    public final AppHolder spendBalance(int currencyType, double amount) {
        if (currencyType == 1 && PlaybackPrefs.instance.subtractPlaybackTime((int) amount, 1)) {
            return AppHolder.companion.getOk();
        }
        if (currencyType == 2 && PlaybackPrefs.instance.subtractPlaybackCount((int) amount, 1)) {
            return AppHolder.companion.getOk();
        }
        return AppHolder.companion.getEmpty();
    }

    public final boolean hasTimedTask() {
        ensureConfigsLoaded();
        return timedConfig != null;
    }

    /**
     * Moves the timed record's start so that exactly offset milliseconds are left: start = now -
     * limit + offset, so the time left is limit - (limit - offset) = offset. For example, offset
     * 5000 makes it run out in 5 seconds. Nothing changes when the new start is not positive.
     */
    public final void adjustRecordStart(long offset) {
        LimitRecord record = getOrCreateRecord();
        long start = TimeKeeper.instance.getCurrentMillis() - record.getLimitTimeSecond() * 1000L + offset;
        if (start > 0L) {
            record.setStartTime(start);
            getStore().saveLimitRecord(record);
        }
    }

    /**
     * Turns on list building in the tick loop and sets the region. A country saved in the wallet
     * wins over the SIM country; a null or empty result leaves the region unchanged.
     */
    public final void start() {
        if (!started) {
            started = true;
        }
        try {
            String simCountry = ((android.telephony.TelephonyManager) MainApp.Companion.getInstance()
                    .getSystemService(android.content.Context.TELEPHONY_SERVICE)).getSimCountryIso();
            String savedCountry = WalletManager.INSTANCE.getCountryCode();
            String country;
            if (savedCountry != null && savedCountry.length() != 0) {
                country = savedCountry;
            } else {
                country = simCountry;
            }
            applyCountryCode(country == null ? "" : country);
            if (isDebug()) {
                log(TAG, StringDecoder.decode(""),
                        StringDecoder.decode("") + regionConfig.getName() + StringDecoder.decode("")
                        + regionConfig.getSuffix()
                        + StringDecoder.decode("") + savedCountry + StringDecoder.decode("") + simCountry);
            }
        } catch (Exception e) {
            // keeps the current region when the country cannot be read
        }
    }

    public final int getAccountChangeCount() {
        return getStore().getAccountChangeCount();
    }

    public final MeasureUnit getRegionConfig() {
        return regionConfig;
    }

    /**
     * Stores the selected tag name, account and user name, raises the change count and tells
     * listeners. With validate on, an empty field gives NoAccount and offline or missing time
     * gives Disabled before anything is stored; with it off, values are stored as given, and a
     * null tag stores an empty name.
     */
    public final AppHolder saveAccount(Tag tag, String account, String userName, boolean validate) {
        if (validate) {
            if (tag == null || (tag.getName().length() == 0 || account.length() == 0
                    || userName.length() == 0)) {
                return AppHolder.companion.getNoAccount();
            }
            if (!isEnabled() || !TimeKeeper.instance.isTimeAvailable()) {
                return AppHolder.companion.getDisabled();
            }
        }
        SettingsContract store = getStore();
        String tagName;
        if (tag == null || (tagName = tag.getName()) == null) {
            tagName = "";
        }
        store.setTagName(tagName);
        getStore().setAccount(account);
        getStore().setUserName(userName);
        SettingsContract counterStore = getStore();
        counterStore.setAccountChangeCount(counterStore.getAccountChangeCount() + 1);
        getListener().dispatchStop();
        return AppHolder.companion.getOk();
    }

    public final SettingsContract settings() {
        return getStore();
    }

    /**
     * Only on the first withdraw, when a withdraw config exists, the cached pairs are sorted by
     * ComparatorByRank. The first pair whose required value equals the item's balance supplies the
     * offer app id as task id, plus its rate. When pairs exist but none match, hasOffer is
     * cleared.
     */
    public final PriceRule attachOffer(PriceRule item) {
        if (!hasWithdrawTask()) {
            return item;
        }
        if (!isFirstWithdraw()) {
            return item;
        }
        EntryRepository cache = PaymentScheduler.INSTANCE.getCache();
        CashAmount app = null;
        List pairs = EntryRepository.queryPairs$default(cache, null, 1, null);
        if (pairs != null && !pairs.isEmpty()) {
            ItemInfo matched = null;
            for (Object entry : CollectionUtils2.sortedWith(pairs, new ComparatorByRank<>())) {
                Pair2 pair = (Pair2) entry;
                if (item.getCurrentValue() == ((ItemInfo) pair.getSecond()).getRequiredValue()) {
                    app = (CashAmount) pair.getFirst();
                    matched = (ItemInfo) pair.getSecond();
                    break;
                }
            }
            item.setHasOffer(false);
            if (app != null) {
                item.setTaskId(app.getId());
                item.setHasOffer(true);
                item.setOfferRate(matched != null ? matched.getRate() : 0.0);
            }
            return item;
        }
        return item;
    }

    public final PriceRule getPendingItem() {
        return pendingItem;
    }

    /**
     * Shifts the queue start of every queued record by offset, which moves where getQueueRank sees
     * them on its daily decay curve; the second argument is not read.
     */
    public final void shiftQueueTimes(long offset, long unused) {
        TimeKeeper.instance.getCurrentMillis();
        for (RedeemRecord record : getStore().getAllRedeemRecords()) {
            if (Objects.equals(record.getStateType(), ErrorCode.ACCESSOR.getQueued())) {
                record.setCreateTime2(record.getCreateTime2() + offset);
                INSTANCE.getStore().saveRedeemRecord(record);
            }
        }
    }

    public final int getThresholdTime() {
        return WalletManager.INSTANCE.getCheckInCount();
    }

    /**
     * Checks in this order: Empty for an unknown id. Unlock-day tasks are OK once their day
     * arrives and Empty before. Then the balance check when asked. Non-daily tasks give
     * TasksRequired or CheckInsRequired from getTaskStatus. Daily tasks give AlreadyRedeemed when
     * a record exists. Otherwise OK.
     */
    public final AppHolder checkTaskEligible(int categoryCode, int taskId, boolean checkBalance) {
        RewardTaskConfig config = (RewardTaskConfig) getTaskMap().get(taskId);
        if (config == null) {
            return AppHolder.companion.getEmpty();
        }
        if (config.getUnlockDay() > 0) {
            if (getDisplayTick() >= config.getUnlockDay()) {
                return AppHolder.companion.getOk();
            }
            return AppHolder.companion.getEmpty();
        }
        if (checkBalance) {
            AppHolder balance = checkBalance(config.getCurrencyType(), config.getTarget());
            if (!Objects.equals(balance, AppHolder.companion.getOk())) {
                return balance;
            }
        }
        if (!Objects.equals(config.getCategory(), ResultCode.companion.getDaily())) {
            RewardPhase phase = getTaskStatus(taskId);
            RewardPhase.Companion phases = RewardPhase.companion;
            if (Objects.equals(phase, phases.getReady())) {
                return AppHolder.companion.getTasksRequired();
            }
            if (Objects.equals(phase, phases.getDelayed())) {
                return AppHolder.companion.getCheckInsRequired();
            }
        } else if (getStore().findRedeemRecord(categoryCode, taskId) != null) {
            return AppHolder.companion.getAlreadyRedeemed();
        }
        return AppHolder.companion.getOk();
    }

    /**
     * Returns a queued record's rank with OK, computed from its initial score and the minutes
     * since it was queued. It returns (-1, Empty) for a null record, a state other than queued, no
     * failure reason or no elapsed time, and (-1, Disabled) when offline or time is unavailable.
     */
    public final Pair2<Integer, AppHolder> getQueueRank(RedeemRecord record) {
        Integer none = -1;
        AppHolder.Companion results = AppHolder.companion;
        Pair2<Integer, AppHolder> fallback = new Pair2<>(none, results.getEmpty());
        if (record == null) {
            return fallback;
        }
        if (isEnabled()) {
            TimeKeeper timeKeeper = TimeKeeper.instance;
            if (timeKeeper.isTimeAvailable()) {
                ErrorCode state = record.getStateType();
                ErrorCode.Accessor states = ErrorCode.ACCESSOR;
                if (!Objects.equals(state, states.getFinished()) && Objects.equals(record.getStateType(),
                        states.getQueued())) {
                    if (record.getFailureReason() <= 0) {
                        return fallback;
                    }
                    double minutes = (timeKeeper.getCurrentMillis() - record.getCreateTime2()) / 60000.0;
                    if (minutes > 0.0) {
                        RemoteConfigProvider remoteConfig = RemoteConfigProvider.INSTANCE;
                        remoteConfig.getConfig().getBaseValue();
                        remoteConfig.getConfig().getLevelCount();
                        double exponent = remoteConfig.getConfig().getDecayExponent();
                        remoteConfig.getConfig().getUnitValue();
                        double score = record.getInitQueue();
                        double minutesPerDay = 1440;
                        double days = minutes / minutesPerDay;
                        double floor = Math.floor(days);
                        double one = 1;
                        // rank decays per day and is interpolated within the current day
                        long rank = Math.max(Math.round(score / Math.pow(floor + one, exponent)
                                - minutes % minutesPerDay / minutesPerDay
                                * (score / Math.pow(Math.floor(days) + one, exponent)
                                - score / Math.pow(Math.floor(days) + 2, exponent))), 1L);
                        if (isDebug()) {
                            log(TAG, StringDecoder.decode(""),
                                    StringDecoder.decode("") + rank
                                    + StringDecoder.decode("") + score
                                    + StringDecoder.decode("") + minutes + StringDecoder.decode("")
                                    + exponent + "]");
                        }
                        if (rank >= 0L) {
                            return new Pair2<>((int) rank, results.getOk());
                        }
                    }
                    return fallback;
                }
                return fallback;
            }
        }
        return new Pair2<>(none, results.getDisabled());
    }

    /**
     * Moves a record on once it meets its requirements or unlocks. Bonus coins are added as cash
     * and charged from the cost currency. Then, while the deadline has not passed, the record
     * becomes time limited. If not, a positive queueId starts a wait of that many days, and
     * otherwise updateActionTimers queues it or marks it paying. A record whose wait is over goes
     * to updateActionTimers.
     */
    public final void advanceActionState(RedeemRecord record, PriceRule item) {
        TimeKeeper timeKeeper = TimeKeeper.instance;
        if (!timeKeeper.isTimeAvailable()) {
            return;
        }
        if (record == null) {
            return;
        }
        ErrorCode.Accessor states = ErrorCode.ACCESSOR;
        if (Objects.equals(states.getFinished(), record.getStateType())) {
            return;
        }
        int taskId = record.getRedeemId();
        long now = timeKeeper.getCurrentMillis();
        if (Objects.equals(states.getRequirementsMet(), record.getStateType())
                || Objects.equals(states.getUnlocked(), record.getStateType())) {
            if (record.getVerifyDay() > 0) {
                // Bonus coins add cash through decimal arithmetic; 500 coins at 1000 per unit add
                // 0.5, and the same 500 are subtracted from the cost currency balance.
                double bonus = record.getVerifyDay() * 1.0 / StatsSummary.instance.getCoinsPerUnit();
                record.setCashValue(new BigDecimal(String.valueOf(record.getCashValue()))
                        .add(new BigDecimal(String.valueOf(bonus))).doubleValue());
                spendBalance(record.getCostType(), record.getVerifyDay());
            }
            long elapsed = now - record.getCreateTime();
            if (item != null ? item.getDeadline() > 0L && timeKeeper.getCurrentMillis() < item.getDeadline()
                    : record.getUnLockEndTime() > 0L && timeKeeper.getCurrentMillis() < record.getUnLockEndTime()) {
                record.setState(states.getTimeLimited().getCode());
                getStore().saveRedeemRecord(record);
                if (isDebug()) {
                    log(TAG, StringDecoder.decode(""),
                            StringDecoder.decode("") + taskId);
                }
            } else if (record.getQueueId() > 0) {
                record.setState(states.getWaiting().getCode());
                record.setCreateTime1(now);
                getStore().saveRedeemRecord(record);
                TaskReporter.reportWaiting(record);
                if (isDebug()) {
                    log(TAG, StringDecoder.decode(""),
                            StringDecoder.decode("") + taskId,
                            StringDecoder.decode("") + timeKeeper.formatTimeSafe(record.getCreateTime()),
                            StringDecoder.decode("") + timeKeeper.formatTimeSafe(now),
                            StringDecoder.decode("") + record.getQueueId(), StringDecoder.decode("") + elapsed);
                }
            } else {
                if (isDebug() && isDebug()) {
                    log(TAG, StringDecoder.decode(""),
                            StringDecoder.decode("") + taskId,
                            StringDecoder.decode("") + timeKeeper.formatTimeSafe(record.getCreateTime()),
                            StringDecoder.decode("") + timeKeeper.formatTimeSafe(now),
                            StringDecoder.decode("") + elapsed);
                }
                updateActionTimers(record);
            }
        }
        if (Objects.equals(states.getWaitOver(), record.getStateType())) {
            long elapsed = now - record.getCreateTime1();
            if (isDebug()) {
                log(TAG, StringDecoder.decode(""),
                        StringDecoder.decode("") + taskId,
                        StringDecoder.decode("") + timeKeeper.formatTimeSafe(record.getCreateTime1()),
                        StringDecoder.decode("") + timeKeeper.formatTimeSafe(now),
                        StringDecoder.decode("") + elapsed);
            }
            updateActionTimers(record);
        }
    }

    public final void setDisplayItems(List<PriceRule> items) {
        displayItems = items;
    }

    // The names other screens call these by.
    public final Tag getPaymentInfo() {
        return getSelectedTag();
    }

    public final Tag getSelectedMethod() {
        return getSelectedTag();
    }

    public final Tag getPayMethod() {
        return getSelectedTag();
    }

    public final List<PriceRule> getCurrentItems() {
        return getDisplayItems();
    }

    public final List<PriceRule> getItems() {
        return getDisplayItems();
    }

    public final boolean hasPrimaryTask() {
        return hasWithdrawTask();
    }

    public final boolean isFlagged() {
        return flagged;
    }

    // PaymentScheduler sets it when its rules hold the preset-named one.
    public final void setFlagged(boolean flagged) {
        RewardTaskManager.flagged = flagged;
    }

    public final AppHolder checkWithdrawEligibility() {
        return checkWithdrawAvailable();
    }

    public final AppHolder getCheckWithdrawEligibility() {
        return checkWithdrawAvailable();
    }

    public final String getAccountName() {
        return getUserName();
    }

    public final String getAccountId() {
        return getAccount();
    }

    public final String getDefaultAccount() {
        return getAccount();
    }

    public final boolean hasPaymentAccount() {
        return hasAccount();
    }

    public final boolean isShown() {
        return isNoticeShown();
    }

    public final void setShown(boolean shown) {
        setNoticeShown(shown);
    }

    public final AppHolder requestTask(int categoryCode, int taskId) {
        return redeemTaskWithAccount(categoryCode, taskId);
    }

    /**
     * Passes straight on to startLimitRecordDefault, so it starts the timed record; bit 1 of mask
     * sets mode to 0.
     */
    public static AppHolder requestTask$default(RewardTaskManager manager, int mode, int mask, Object marker) {
        return startLimitRecordDefault(manager, mode, mask, marker);
    }

    /** Currency unit of the user's country (formats amounts: MoneyFormatKt). */
    public final MeasureUnit getTokenState() {
        return regionConfig;
    }

    // Ticks counted while a withdraw task runs (tickRunnable), read as the task's progress.
    public final int getMaxTicks() {
        return getTickCount();
    }

    public final void setMaxTicks(int ticks) {
        setTickCount(ticks);
    }

    // The timed task's config (PaymentEventReporter names timed rules by its code).
    public final RewardTaskConfig getStoreRef() {
        return timedConfig;
    }

    public static void updateTask$default(RewardTaskManager manager, PriceRule item, boolean showBadge, int mask, Object marker) {
        applyViewTypeDefault(manager, item, showBadge, mask, marker);
    }

    public static void applyRule$default(RewardTaskManager manager, PriceRule item, boolean showBadge, int mask, Object marker) {
        applyViewTypeDefault(manager, item, showBadge, mask, marker);
    }

    public final Pair2<AppHolder, String> requestWithdraw(String channel, String holder, String extra, String note,
            double rate, long orderTime) {
        return submitWithdraw(channel, holder, extra, note, rate, orderTime);
    }

    /** Payment methods offered for a rule kind. */
    public final List<Tag> getSourcesOfType(int kind) {
        return getTagsForItems(kind);
    }

    /** Check before a task rule starts (RewardTaskViewHolder, WithdrawConfirmDialog). */
    public final AppHolder checkTaskStart(int categoryCode, int taskId, boolean checkBalance) {
        return checkTaskEligible(categoryCode, taskId, checkBalance);
    }

    // Debug menu: lets the timed record run out after offset ms.
    public final void adjustRecordTime(long offset) {
        adjustRecordStart(offset);
    }

    // Debug menu: moves the waiting records' times.
    public final void shiftAdjustments(long offset, long elapsed) {
        shiftWaitTimes(offset, elapsed);
    }

    // Debug menu: moves the queued records' times.
    public final void applyAdjustments(long offset, long elapsed) {
        shiftQueueTimes(offset, elapsed);
    }

    // Debug menu: sets the tick count.
    public final void setTickLimit(int ticks) {
        setMaxTicks(ticks);
    }

    /** After play time advanced: claims the timed record when its time is up. */
    public final void advanceRecordTime(int deltaMs) {
        // deltaMs is not read; only the auto-claim check runs.
        checkAutoClaim();
    }

    public static void advanceRecordTime$default(RewardTaskManager manager, int deltaMs, int mask, Object marker) {
        manager.advanceRecordTime((mask & 1) != 0 ? 0 : deltaMs);
    }

    public static void updateItem$default(RewardTaskManager manager, PriceRule item, boolean showBadge, int mask, Object marker) {
        applyViewTypeDefault(manager, item, showBadge, mask, marker);
    }

    /** Validates and stores the payment account (RewardLoader). */
    public static AppHolder validateWithdraw$default(RewardTaskManager manager, Tag tag, String account, String userName,
            boolean validate, int mask, Object marker) {
        return saveAccountDefault(manager, tag, account, userName, validate, mask, marker);
    }

    /** Payment methods offered for a rule kind (restricted: the rule's own methods first). */
    public final List<Tag> getSourcesFiltered(Integer kind, boolean restricted) {
        return getAvailableTags(kind != null ? kind : 0, restricted);
    }

    /** Debug logging on: the task configs' loading is logged (ListSupplier, IndexedMapSupplier). */
    public final boolean isReloadNeeded() {
        return isDebug();
    }

    public final void report(String reason, String detail) {
        log(TAG, reason + detail);
    }

    /** Name of the selected payment method (the default account type). */
    public final String getDefaultType() {
        return getStore().getTagName();
    }

    // The rule a withdraw item stands for, with the offer app of the first withdraw attached.
    public final PriceRule applySourceInfo(PriceRule item) {
        return attachOffer(item);
    }

    // Withdraw of a timed rule: its deadline field holds the limit record's id (see fetchLimitItems).
    public final AppHolder requestPayout(long recordId) {
        return redeemLimitRecord(recordId);
    }

    // Tasks still to finish before the withdraw task may be redeemed.
    public final int getRequiredCount() {
        RewardTaskConfig config = withdrawConfig;
        if (config == null) {
            return 0;
        }
        // Never negative: 10 required tasks with 7 done give 3, and 12 done give 0.
        return Math.max(config.getRequiredTasks() - getCurrentIndex(), 0);
    }

    // Target amount of the task config with this code (the task amount an auto-pay record shows).
    public final int getAmountForType(int taskType) {
        RewardTaskConfig config = (RewardTaskConfig) getTaskMap().get(taskType);
        return config != null ? (int) config.getTarget() : 0;
    }

    // Check before an auto-pay record of a task is activated.
    public final AppHolder checkTask(int taskType, String memo) {
        RewardTaskConfig config = (RewardTaskConfig) getTaskMap().get(taskType);
        if (config == null) {
            // An unknown task id gives NoAccount here, where checkTaskEligible would give Empty; a
            // known one is checked with its own category and with the balance check on.
            return AppHolder.info.getNoAccount();
        }
        return checkTaskEligible(config.getCategory().getCode(), taskType, true);
    }

    // Charges the task rule's cost once its auto-pay record is activated.
    public final AppHolder checkSourceLimit(int currencyType, double amount) {
        return spendBalance(currencyType, amount);
    }

    public final PriceRule findFirstClaimable() {
        return findUnlockedTask();
    }

    public final PriceRule findActiveTask() {
        return getPendingItem();
    }

    // Debug menu: clears the saved account.
    public final AppHolder submitSource(Tag tag, String account, String userName, boolean validate) {
        return saveAccount(tag, account, userName, validate);
    }

    // Debug menu: switches the currency unit to the one of this label.
    public final void updateAuthToken(String code) {
        setCountryCode(code);
    }
}
