package unnamed;

import android.util.Log;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.MainApp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public final class PaymentScheduler extends BasePlanner {
    /**
     * Added to the code-based count in getAdjustedCount only while AppLog2 is enabled; within this
     * class it is read only there and by getExtraCount.
     */
    private static int extraCount;
    /**
     * Set by start and never cleared in this class. Until it is set, reconcileRecords returns at
     * once and isPremiumAllowed reports false, so every isEnabledFor$default check fails as well.
     */
    private static boolean started;
    public static final PaymentScheduler INSTANCE = new PaymentScheduler();
    private static final String TAG = StringDecoder2.decode("");
    /**
     * Entry source for every creator and check in this class. getCache hands out this same
     * instance and clearCachedData reloads it in place, so callers and this class share one state.
     */
    private static EntryRepository cache = new EntryRepository();
    /**
     * Frame budget behind the default value, the code, the excess and the slot lookup used by the
     * count and limit getters, by processRecord and by processEntry.
     */
    private static FrameBudget settings = new FrameBudget();
    /**
     * Built from the provider on the first getValue call; start reaches it through
     * getLazyStateHolder only to force that creation.
     */
    private static final Lazy lazyState = LazyFactory.create(PaymentScheduler$StateListenerProvider.INSTANCE);

    private PaymentScheduler() {
    }

    /**
     * The log helpers are handed to DebugRunner.post as lambdas, so each message is assembled
     * whenever that runner executes it. Helpers that read TimeKeeper or Config at that point show
     * the value at run time, not the value at the time of posting.
     */
    private static final void logRefreshInserted(List list) {
        Intrinsics.checkNotNullParameter(list, StringDecoder2.decode(""));
        INSTANCE.log(TAG, StringDecoder2.decode("") + list);
    }

    private static final void logActivatedRecord(PayItem record) {
        Intrinsics.checkNotNullParameter(record, StringDecoder2.decode(""));
        INSTANCE.log(TAG, StringDecoder2.decode("") + record);
    }

    /**
     * Records the amount with PlaybackPrefs before the event is built. The event then carries the
     * raw amount as its tokens and, as its amount, the total play count read after that recording,
     * and goes to EventSyncManager. The amount reaching here is already truncated from a double by
     * processEntry.
     */
    private final void playAmountEffect(int amount, long delay) {
        PlaybackPrefs prefs = PlaybackPrefs.instance;
        PlaybackPrefs.recordPlaybackCount$default(prefs, amount, 0, delay, false, 10, null);
        TokensRecord event = new TokensRecord(0, 1, 0L, 0, 0, null, 61, null);
        event.setTokens(amount);
        event.setText(StringDecoder2.decode(""));
        event.setAmount(prefs.getTotalPlayCount());
        EventSyncManager.INSTANCE.submitEvent(event);
    }

    private static final void logQueueEntries(String label, List list) {
        Intrinsics.checkNotNullParameter(label, StringDecoder2.decode(""));
        INSTANCE.log(TAG, "[" + label + StringDecoder2.decode("") + list);
    }

    /**
     * Returns RewardTaskManager's amount for the given task type; toUiModel stores it as the
     * rule's task amount.
     */
    private final int convertTime(int taskType) {
        return RewardTaskManager.INSTANCE.getAmountForType(taskType);
    }

    private static final void logRenewedRecord(PayItem record) {
        Intrinsics.checkNotNullParameter(record, StringDecoder2.decode(""));
        INSTANCE.log(TAG, StringDecoder2.decode("") + record);
    }

    private static final void logSyncTimeUnavailable(String label) {
        Intrinsics.checkNotNullParameter(label, StringDecoder2.decode(""));
        INSTANCE.log(TAG, label + StringDecoder2.decode(""));
    }

    private static final void logScheduleEntries(String label, List list) {
        Intrinsics.checkNotNullParameter(label, StringDecoder2.decode(""));
        INSTANCE.log(TAG, label + StringDecoder2.decode("") + list);
    }

    private static final void logRecordStoreUnsupported() {
        INSTANCE.log(TAG, StringDecoder2.decode(""));
    }

    private static final void logQueueTimeUnavailable(String label) {
        Intrinsics.checkNotNullParameter(label, StringDecoder2.decode(""));
        INSTANCE.log(TAG, "[" + label + StringDecoder2.decode(""));
    }

    private static final void logScheduleMatch(String label, ValueHolder match) {
        Intrinsics.checkNotNullParameter(label, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(match, StringDecoder2.decode(""));
        INSTANCE.log(TAG, label + StringDecoder2.decode("") + match.value);
    }

    private static final void logSyncEntries(String label, List list) {
        Intrinsics.checkNotNullParameter(label, StringDecoder2.decode(""));
        INSTANCE.log(TAG, label + StringDecoder2.decode("") + list);
    }

    private static final void logNewSyncTime() {
        INSTANCE.log(TAG, StringDecoder2.decode("") + TimeKeeper.instance.getCurrentMillis());
    }

    private static final void logStandardRequest() {
        INSTANCE.log(StringDecoder2.decode(""));
    }

    private static final void logRefreshEmpty() {
        INSTANCE.log(TAG, StringDecoder2.decode(""));
    }

    private static final void logSlotExists(PayItem record) {
        INSTANCE.log(TAG, StringDecoder2.decode("") + record + StringDecoder2.decode(""));
    }

    private static final void logSyncTime(String label) {
        Intrinsics.checkNotNullParameter(label, StringDecoder2.decode(""));
        INSTANCE.log(TAG, label + StringDecoder2.decode("") + TimeKeeper.instance.getCurrentMillis());
    }

    private static final void logNewInserted(List list) {
        Intrinsics.checkNotNullParameter(list, StringDecoder2.decode(""));
        INSTANCE.log(TAG, StringDecoder2.decode("") + list);
    }

    private static final void logNoActiveEntries() {
        INSTANCE.log(TAG, StringDecoder2.decode(""));
    }

    private static final void logRefreshSkipped() {
        INSTANCE.log(TAG, StringDecoder2.decode(""));
    }

    private static final void logAdjustedTimeUnavailable() {
        INSTANCE.log(StringDecoder2.decode(""));
    }

    private static final void logDayDiffFallback(long now, long firstLaunch) {
        AppLog2.debug(TAG, StringDecoder2.decode("") + now + StringDecoder2.decode("") + firstLaunch);
    }

    private static final void logRefreshTime() {
        INSTANCE.log(TAG, StringDecoder2.decode("") + TimeKeeper.instance.getCurrentMillis());
    }

    /**
     * Writes through android.util.Log.e with its own decoded tag instead of the planner's log. It
     * shows the record id, the units, the progress counted for it and the holder's running total.
     */
    private static final void logProcessedRecord(PayItem record, int progress, IntHolder holder) {
        Intrinsics.checkNotNullParameter(record, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(holder, StringDecoder2.decode(""));
        Log.e(StringDecoder2.decode(""),
                record.getId() + StringDecoder2.decode("") + record.getUnits() + StringDecoder2.decode("") + progress
                + StringDecoder2.decode("") + holder.value);
    }

    private static final void logRemainingTimeUnavailable() {
        INSTANCE.log(TAG, StringDecoder2.decode(""));
    }

    private static final void logNewSyncDisabled() {
        INSTANCE.log(TAG, StringDecoder2.decode(""));
    }

    private static final void logRefreshEntries(List list) {
        INSTANCE.log(TAG, StringDecoder2.decode("") + list);
    }

    private static final void logNewSyncTimeUnavailable() {
        INSTANCE.log(TAG, StringDecoder2.decode(""));
    }

    private static final void logSyncEmpty(String label) {
        Intrinsics.checkNotNullParameter(label, StringDecoder2.decode(""));
        INSTANCE.log(TAG, label + StringDecoder2.decode(""));
    }

    /**
     * Public static bridge that lets code outside this class run the private startup sequence on a
     * given instance.
     */
    public static final void runStartupTasksStatic(PaymentScheduler scheduler) {
        scheduler.runStartupTasks();
    }

    private static final void logSyncNotResumed(String label) {
        Intrinsics.checkNotNullParameter(label, StringDecoder2.decode(""));
        INSTANCE.log(TAG, label + StringDecoder2.decode(""));
    }

    /**
     * Walks the records in list order with one shared tick budget and returns the units still
     * unfinished. Example: budget 100, record A with start tick 20 and 50 units, then record B
     * with start tick 10 and 60 units. A has progress 80, which covers it, so the budget drops to
     * 50. B has progress 40 against 60 units, so 20 is added to the total and the budget drops to
     * 10. The result is 20. An empty list returns 0.
     */
    private final int processRecordsTotal(List<PayItem> list, int available) {
        IntHolder holder = new IntHolder();
        if (list.isEmpty()) {
            return holder.value;
        }
        for (PayItem record : list) {
            // Progress is the budget left above this record's start tick, floored at zero, so a
            // record starting beyond the remaining budget counts no progress and adds all its
            // units to the total.
            int progress = MathOps.maxInt(available - record.getStartTick(), 0);
            // A fully covered record takes its whole unit count from the budget. A partly covered
            // one adds its shortfall to the total and takes only its progress, so later records
            // see exactly what remains.
            if (progress >= record.getUnits()) {
                available -= record.getUnits();
            } else {
                holder.value += record.getUnits() - progress;
                available -= progress;
            }
            // The lambda shares the holder, so the total it logs is whatever the holder holds when
            // the runner executes it, not the value at this step.
            DebugRunner.INSTANCE.post(() -> logProcessedRecord(record, progress, holder));
        }
        return holder.value;
    }

    private static final void logSlotTypeMismatch() {
        INSTANCE.log(TAG, StringDecoder2.decode(""));
    }

    /**
     * Synchronized on the singleton, like autoRenewRecord, syncAllRecordsLocked and
     * syncPendingPayments. It groups active records by provider, asks the server about them in two
     * queries and writes the resulting types back. Nothing is written when both queries return
     * nothing.
     */
    private final synchronized void reconcileRecords() {
        if (!started) {
            return;
        }
        List list = ItemRepository.INSTANCE.getActiveItems();
        if (isDebug()) {
            log(TAG, StringDecoder2.decode("") + list);
        }
        if (list.isEmpty()) {
            return;
        }
        Map recordsById = new LinkedHashMap<>();
        StringBuffer standardIds = new StringBuffer();
        StringBuffer balanceIds = new StringBuffer();
        for (PayItem record : (List<PayItem>) list) {
            // Keyed by the id cast to int so that it matches the int item ids the server results
            // are grouped by below.
            recordsById.put((int) record.getId(), record);
            CharSequence provider = record.getProvider();
            // An empty provider falls back to the name of RewardTaskManager's current payment
            // info, or to empty when there is none. The fallback only routes the query and is
            // never written to the record.
            if (provider.length() == 0) {
                Tag method = RewardTaskManager.INSTANCE.getPaymentInfo();
                if (method != null) {
                    provider = method.getName();
                    if (provider == null) {
                        provider = "";
                    }
                } else {
                    provider = "";
                }
            }
            // Records pending in DelayToPayManager are left out of both queries and of manual
            // resubmission. They stay in recordsById, though, so they are written back unchanged
            // when results arrive.
            if (!DelayToPayManager.INSTANCE.isPending(record.getId())) {
                Tag.Companion methods = Tag.Companion;
                // Balance-provider ids feed the queryAll request and every other id feeds query.
                // Each id is preceded by a decoded separator.
                if (Intrinsics.areEqual(provider, methods.balance().getName())) {
                    balanceIds.append(StringDecoder2.decode(""));
                    balanceIds.append(record.getId());
                } else {
                    standardIds.append(StringDecoder2.decode(""));
                    standardIds.append(record.getId());
                }
                // A pending (type 2) record whose provider is the manual method is also
                // resubmitted here through submitRequestAsync with a freshly built request.
                if (record.getType() == 2 && Intrinsics.areEqual(provider, methods.manual().getName())) {
                    submitRequestAsync(record, buildRequest(record));
                }
            }
        }
        ArrayList results = new ArrayList<>();
        if (standardIds.length() > 0) {
            // Removing the first character strips the leading separator; this holds only while the
            // separator is a single character.
            standardIds.deleteCharAt(0);
            RequestExecutor api = RequestExecutor.instance;
            String ids = standardIds.toString();
            Intrinsics.checkNotNullExpressionValue(ids, StringDecoder2.decode(""));
            Collection collection = api.query(new TextToken(ids));
            if (isDebug()) {
                log(TAG, StringDecoder2.decode("") + collection);
            }
            // A null or empty result from either query is ignored, and both result sets are merged
            // into one list.
            if (collection != null && !collection.isEmpty()) {
                results.addAll(collection);
            }
        }
        if (balanceIds.length() > 0) {
            balanceIds.deleteCharAt(0);
            RequestExecutor api = RequestExecutor.instance;
            String ids = balanceIds.toString();
            Intrinsics.checkNotNullExpressionValue(ids, StringDecoder2.decode(""));
            Collection collection = api.queryAll(new ValueQuery(ids));
            if (isDebug()) {
                log(TAG, StringDecoder2.decode("") + collection);
            }
            if (collection != null && !collection.isEmpty()) {
                results.addAll(collection);
            }
        }
        if (isDebug()) {
            log(TAG, StringDecoder2.decode("") + results);
        }
        if (!results.isEmpty()) {
            // Results are grouped by item id in arrival order, so several server items for one
            // record are judged together.
            Map grouped = new LinkedHashMap<>();
            for (ItemBundle.Item item : (ArrayList<ItemBundle.Item>) results) {
                int itemId = item.getItemId();
                List group = (List) grouped.get(itemId);
                if (group == null) {
                    group = new ArrayList<>();
                    grouped.put(itemId, group);
                }
                group.add(item);
            }
            for (List group : (Collection<List>) grouped.values()) {
                if (group == null || group.isEmpty()) {
                    continue;
                }
                List statuses = new ArrayList<>();
                // The record is looked up by the group's first item id. A record missing from the
                // map, or one already in type 3, is skipped, so later results never move a type-3
                // record.
                PayItem record = (PayItem) recordsById.get(((ItemBundle.Item) group.get(0)).getItemId());
                if (record == null || record.getType() == 3) {
                    continue;
                }
                for (ItemBundle.Item item : (List<ItemBundle.Item>) group) {
                    statuses.add(Integer.valueOf(item.getPriority()));
                }
                // Precedence: any priority 1 gives type 3 with a fresh update time and passes the
                // record to handleDelayedPay; otherwise any 3 gives type 2, otherwise any 99 gives
                // type 5, and anything else gives type 4. Example: priorities [3, 99] give type 2,
                // and [1, 3] give type 3.
                if (statuses.contains(1)) {
                    record.setType(3);
                    record.setUpdatedAt(TimeKeeper.instance.getCurrentMillis());
                    DelayToPayManager.INSTANCE.handleDelayedPay(record);
                    continue;
                }
                if (statuses.contains(3)) {
                    record.setType(2);
                    continue;
                }
                if (statuses.contains(99)) {
                    record.setType(5);
                    continue;
                }
                record.setType(4);
            }
            // Every record in the map is written back, including those with no server item; the
            // log is posted before the write.
            DebugRunner.INSTANCE.post(() -> logReconciled(recordsById));
            ItemRepository.INSTANCE.updateItems(new java.util.ArrayList<>(recordsById.values()));
        }
    }

    /**
     * A parse failure is rethrown through rethrow, so the checked exception leaves this helper
     * unwrapped.
     */
    private static final void logParsedDays(SimpleDateFormat format, long first, long second) {
        try {
            Intrinsics.checkNotNullParameter(format, StringDecoder2.decode(""));
            String tag = TAG;
            AppLog2.debug(tag,
                    StringDecoder2.decode("")
                    + format.parse(format.format(Long.valueOf(first))).getTime());
            AppLog2.debug(tag,
                    StringDecoder2.decode("")
                    + format.parse(format.format(Long.valueOf(second))).getTime());
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static final void logSlotEntries(List list) {
        INSTANCE.log(TAG, StringDecoder2.decode("") + list);
    }

    private static final void logSlotMatch(ValueHolder match) {
        Intrinsics.checkNotNullParameter(match, StringDecoder2.decode(""));
        INSTANCE.log(TAG, StringDecoder2.decode("") + match.value);
    }

    /**
     * Runs its checks in order and returns at the first failure. It returns disabled when
     * RewardTaskManager is off or TimeKeeper has no time, none when isEnabledFor$default fails,
     * noAccount for an unsupported provider, and none when no record has the id. With description,
     * account and provider all non-empty it then yields success or none; if any of them is empty
     * it yields noAccount.
     */
    private final AppHolder validateActivation(int id, String provider, String description, String account) {
        if (RewardTaskManager.INSTANCE.isEnabled()) {
            TimeKeeper timeKeeper = TimeKeeper.instance;
            if (timeKeeper.isTimeAvailable()) {
                if (!isEnabledFor$default(this, null, 1, null)) {
                    if (isDebug()) {
                        log(TAG, StringDecoder2.decode(""));
                    }
                    return AppHolder.info.getNone();
                }
                if (!isSupportedMethod(provider)) {
                    DebugRunner.INSTANCE.post(() -> logUnsupportedMethod());
                    return AppHolder.info.getNoAccount();
                }
                PayItem record = ItemRepository.INSTANCE.findItem(id);
                if (record == null) {
                    return AppHolder.info.getNone();
                }
                if (description.length() != 0 && account.length() != 0 && provider.length() != 0) {
                    // When no pairs are configured, the record is activated here. Provider,
                    // description, a name joined from the method's prefix and the account, a fresh
                    // update time and type 2 are stored before success is returned, so callers
                    // that look the record up next find it already in type 2.
                    List list = EntryRepository.queryPairs$default(cache, null, false, 3, null);
                    if (list == null || list.isEmpty()) {
                        DebugRunner executor = DebugRunner.INSTANCE;
                        executor.post(() -> logNoActiveEntries());
                        record.setProvider(provider);
                        record.setDescription(description);
                        LookupHelper.Companion lookup = LookupHelper.Companion;
                        record.setName(lookup.joinPair(lookup.prefixFor(Tag.Companion.byName(provider)), account));
                        record.setUpdatedAt(timeKeeper.getCurrentMillis());
                        record.setType(2);
                        executor.post(() -> logActivatedRecord(record));
                        appendRecord(record);
                        return AppHolder.info.getSuccess();
                    }
                    Intrinsics.checkNotNull(list);
                    // Otherwise success depends only on the record id appearing among the
                    // configured pairs, and nothing is stored.
                    boolean found = false;
                    for (Object o : list) {
                        Pair entry = (Pair) o;
                        if (record.getId() == ((ItemInfo) entry.getSecond()).getId()) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        if (isDebug()) {
                            log(TAG, StringDecoder2.decode(""));
                        }
                        return AppHolder.info.getNone();
                    }
                    return AppHolder.info.getSuccess();
                }
                if (isDebug()) {
                    log(TAG, StringDecoder2.decode(""));
                }
                return AppHolder.info.getNoAccount();
            }
        }
        if (isDebug()) {
            log(TAG, StringDecoder2.decode(""));
        }
        return AppHolder.info.getDisabled();
    }

    private static final void logRefreshTimeUnavailable() {
        INSTANCE.log(TAG, StringDecoder2.decode(""));
    }

    public static final void reconcileRecordsStatic(PaymentScheduler scheduler) {
        scheduler.reconcileRecords();
    }

    /**
     * Forces and returns the lazily created listener; the cast relies on the provider building a
     * StateListener.
     */
    private final StateListener getLazyStateHolder() {
        return (StateListener) lazyState.getValue();
    }

    private static final void logSyncAlreadyDone(String label) {
        Intrinsics.checkNotNullParameter(label, StringDecoder2.decode(""));
        INSTANCE.log(TAG, label + StringDecoder2.decode(""));
    }

    private static final void logSlotNoMatch() {
        INSTANCE.log(TAG, StringDecoder2.decode(""));
    }

    /**
     * The order matters because each creator reads the repository afresh. Non-bonus records
     * inserted by an earlier step raise the unfinished total that later steps stack their offsets
     * on. queueRecord(0) takes the first queued entry instead of a given id.
     */
    private final void runStartupTasks() {
        syncNewRecords();
        refreshRecords();
        checkStartupRecords();
        syncAllRecordsLocked();
        queueRecord(0);
        syncPendingPayments();
    }

    /**
     * Acts only on a type-1 record that Config marks as processed and that is not pending in
     * DelayToPayManager. While the activity is not resumed it logs and changes nothing, so a later
     * call can retry. Otherwise it reads the stored delay, clears the processed mark so further
     * calls do nothing until the record is marked again, and sets type 2 with a new update time.
     * It then stores the record and schedules it, delayed when the stored delay is positive.
     */
    private final synchronized void autoRenewRecord(PayItem record) {
        int type = record.getType();
        if (type == 1) {
            Config config = Config.instance;
            if (config.isProcessed(record.getId()) && !DelayToPayManager.INSTANCE.isPending(record.getId())) {
                if (!ActivityTracker.INSTANCE.isResumed()) {
                    AppLog2.debug(TAG, StringDecoder2.decode(""));
                    return;
                }
                AppLog2.debug(TAG, StringDecoder2.decode(""));
                long renewDelay = config.getLongFor(record.getId());
                config.removeProcessed(record.getId());
                DebugRunner executor = DebugRunner.INSTANCE;
                executor.post(() -> logRenewDelay(record, renewDelay));
                record.setUpdatedAt(TimeKeeper.instance.getCurrentMillis());
                record.setType(2);
                executor.post(() -> logRenewedRecord(record));
                appendRecord(record);
                scheduleRecord(record, renewDelay > 0L, renewDelay);
            }
        }
    }

    /**
     * Reports low while a record with a positive quantity has not reached it; a null record, a
     * zero quantity or a negative quantity gives none.
     */
    private final PaymentMethod2 getLimitState(PayItem record) {
        if (record == null) {
            return PaymentMethod2.FACTORY.getNone();
        }
        if (record.getQuantity() == 0) {
            return PaymentMethod2.FACTORY.getNone();
        }
        // Bonus records (task type 4) count progress against BonusTaskTracker ticks and all others
        // against RewardTaskManager's max ticks. The same formula appears in toUiModel,
        // checkActivationState and activateWithCallback and must stay in step. Example: ticks 50,
        // start tick 30 and quantity 25 give progress 20, so the state is low.
        int progress = MathOps.maxInt((record.getTaskType() == 4 ? BonusTaskTracker.instance.getTicks() : RewardTaskManager.INSTANCE.getMaxTicks())
                - record.getStartTick(), 0);
        if (record.getQuantity() > 0 && record.getQuantity() > progress) {
            return PaymentMethod2.FACTORY.getLow();
        }
        return PaymentMethod2.FACTORY.getNone();
    }

    private static final void logQueueEmpty(String label) {
        Intrinsics.checkNotNullParameter(label, StringDecoder2.decode(""));
        INSTANCE.log(TAG, "[" + label + StringDecoder2.decode(""));
    }

    private static final void logQueued(String label, PayItem record) {
        Intrinsics.checkNotNullParameter(label, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(record, StringDecoder2.decode(""));
        INSTANCE.log(TAG, "[" + label + StringDecoder2.decode("") + record);
    }

    private static final void logScheduleTime(String label, long time) {
        Intrinsics.checkNotNullParameter(label, StringDecoder2.decode(""));
        INSTANCE.log(TAG, label + StringDecoder2.decode("") + time);
    }

    // Default-argument bridge: bit 0 of the mask selects the profile region as key.
    public static boolean isEnabledFor$default(PaymentScheduler scheduler, String key, int mask, Object unused) {
        return scheduler.isPremiumAllowed((mask & 1) != 0 ? RewardTaskManager.INSTANCE.getTokenState().getToken() : key);
    }

    private static final void logSegmentState() {
        INSTANCE.log(TAG, StringDecoder2.decode("") + Config.instance.getLevel()
                + StringDecoder2.decode("") + settings.getDefaultValue());
    }

    /**
     * Chooses the request kind by provider name: Balance, Manual, or Standard for everything else.
     * Only Standard carries the first part of the split name and the method label.
     */
    private final PayRequest<?> buildRequest(PayItem record) {
        String provider = record.getProvider();
        Tag.Companion methods = Tag.Companion;
        boolean isBalance = Intrinsics.areEqual(provider, methods.balance().getName());
        PayRequest request;
        if (isBalance) {
            if (isDebug()) {
                log(StringDecoder2.decode(""));
            }
            request = new PayRequest.Balance((int) record.getId(), record.getOrderRef());
        } else if (Intrinsics.areEqual(provider, methods.manual().getName())) {
            AppLog2.debugMulti(StringDecoder2.decode(""));
            request = new PayRequest.Manual((int) record.getId(), record.getOrderRef());
        } else {
            DebugRunner.INSTANCE.post(() -> logStandardRequest());
            request = new PayRequest.Standard((int) record.getId(), record.getOrderRef(),
                    (String) LookupHelper.Companion.splitPair(record.getName()).getFirst(), getMethodLabel(record.getProvider()));
        }
        // The request is marked auto and the result is cast back. The device id is set on that
        // returned object, and only when a non-empty id was obtained.
        PayRequest prepared = (PayRequest) request.markAuto(true);
        String deviceId = "";
        try {
            deviceId = DeviceIdUtil.getDeviceIdSafe(MainApp.Companion.getContext());
        } catch (Exception e) {
            // the request is sent without a device id
        }
        if (deviceId.length() > 0) {
            prepared.setDeviceId(deviceId);
        }
        return prepared;
    }

    private static final void logSlotTime(long time) {
        INSTANCE.log(TAG, StringDecoder2.decode("") + time);
    }

    private static final void logScheduleCreated(String label, long time) {
        Intrinsics.checkNotNullParameter(label, StringDecoder2.decode(""));
        INSTANCE.log(TAG, label + StringDecoder2.decode("") + time);
    }

    private static final void logSlotTimeUnavailable() {
        INSTANCE.log(TAG, StringDecoder2.decode(""));
    }

    private static final void logQueueTime(String label) {
        Intrinsics.checkNotNullParameter(label, StringDecoder2.decode(""));
        INSTANCE.log(TAG, "[" + label + StringDecoder2.decode("") + TimeKeeper.instance.getCurrentMillis());
    }

    /**
     * Sends the request with success, failure and finish callbacks bound to the record.
     * scheduleRecord picks this path for non-manual providers and submitRequestAsync for the
     * manual one.
     */
    private final void submitRequest(PayItem record, PayRequest<?> request) {
        RequestExecutor.instance.enqueue(request, new PaymentScheduler$SubmitSuccess(record), new PaymentScheduler$SubmitFailure(record),
                new PaymentScheduler$SubmitFinish(record));
    }

    private static final void logNewEmpty() {
        INSTANCE.log(TAG, StringDecoder2.decode(""));
    }

    private static final void logRenewDelay(PayItem record, long delay) {
        Intrinsics.checkNotNullParameter(record, StringDecoder2.decode(""));
        INSTANCE.log(TAG, StringDecoder2.decode("") + record.getId()
                + StringDecoder2.decode("") + delay + StringDecoder2.decode("") + record);
    }

    private static final void logReconciled(Map map) {
        Intrinsics.checkNotNullParameter(map, StringDecoder2.decode(""));
        BasePlanner logger = INSTANCE;
        String tag = TAG;
        logger.log(tag, StringDecoder2.decode("") + new java.util.ArrayList<>(map.values()));
        logger.log(tag, StringDecoder2.decode(""));
    }

    private static final void logScheduleNoMatch(String label) {
        Intrinsics.checkNotNullParameter(label, StringDecoder2.decode(""));
        INSTANCE.log(TAG, label + StringDecoder2.decode(""));
    }

    private static final void logUnsupportedMethod() {
        INSTANCE.log(TAG, StringDecoder2.decode(""));
    }

    /**
     * Uses enqueueTyped and the manual callback set; scheduleRecord and reconcileRecords call it
     * for records whose provider is the manual method.
     */
    private final void submitRequestAsync(PayItem record, PayRequest<?> request) {
        RequestExecutor.instance.enqueueTyped(request, new PaymentScheduler$ManualSubmitSuccess(record),
                new PaymentScheduler$ManualSubmitFailure(record), new PaymentScheduler$ManualSubmitFinish(record));
    }

    private static final void logSlot(Snapshot.Metrics slot) {
        Intrinsics.checkNotNullParameter(slot, StringDecoder2.decode(""));
        INSTANCE.log(TAG, StringDecoder2.decode("") + slot);
    }

    private static final void logSlotsTimeUnavailable() {
        INSTANCE.log(TAG, StringDecoder2.decode(""));
    }

    public static final String getTag() {
        return TAG;
    }

    /**
     * The name must resolve through Tag.byName, and the resolved tag must equal one of the
     * thirteen listed methods. Unknown names return false.
     */
    private final boolean isSupportedMethod(String name) {
        Tag.Companion methods = Tag.Companion;
        Tag method = methods.byName(name);
        if (method == null) {
            return false;
        }
        for (Tag candidate : (List<Tag>) java.util.Arrays.asList(new Tag[]{methods.bankCard(),
                methods.eWallet(), methods.mobileMoney(), methods.bankTransfer(), methods.prepaidCard(), methods.giftCard(),
                methods.balance(), methods.voucher(), methods.mobileTopUp(), methods.cryptoWallet(), methods.cashPickup(),
                methods.onlineWallet(), methods.manual()})) {
            if (Intrinsics.areEqual(method, candidate)) {
                return true;
            }
        }
        return false;
    }

    private static final void logSlotCreated(long time) {
        INSTANCE.log(TAG, StringDecoder2.decode("") + time);
    }

    public final void startSync() {
        if (isDebug()) {
            log(TAG, StringDecoder2.decode(""));
        }
        CoroutineBuildersKt.launchDefault(AppCoroutineScope.instance, AppDispatchers.getIoDispatcher(), null, new PaymentScheduler$ReconcileTask(null), 2, null);
    }

    private static final void logSyncInserted(String label, List list) {
        Intrinsics.checkNotNullParameter(label, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(list, StringDecoder2.decode(""));
        INSTANCE.log(TAG, label + StringDecoder2.decode("") + list);
    }

    private static final void logScheduleExists(String label, PayItem record) {
        Intrinsics.checkNotNullParameter(label, StringDecoder2.decode(""));
        INSTANCE.log(TAG, label + StringDecoder2.decode("") + record + StringDecoder2.decode(""));
    }

    /**
     * Balance has no entry in the label map, so a balance provider, like an unknown name, gets an
     * empty label.
     */
    private final String getMethodLabel(String name) {
        Tag.Companion methods = Tag.Companion;
        Tag method = methods.byName(name);
        if (method == null) {
            return "";
        }
        String label = (String) MapUtils.mapOf(new Pair(methods.bankCard(), StringDecoder2.decode("")),
                new Pair(methods.eWallet(), StringDecoder2.decode("")),
                new Pair(methods.mobileMoney(), StringDecoder2.decode("")),
                new Pair(methods.bankTransfer(), StringDecoder2.decode("")),
                new Pair(methods.prepaidCard(), StringDecoder2.decode("")),
                new Pair(methods.giftCard(), StringDecoder2.decode("")),
                new Pair(methods.voucher(), StringDecoder2.decode("")),
                new Pair(methods.mobileTopUp(), StringDecoder2.decode("")),
                new Pair(methods.cryptoWallet(), StringDecoder2.decode("")),
                new Pair(methods.cashPickup(), StringDecoder2.decode("")),
                new Pair(methods.onlineWallet(), StringDecoder2.decode("")),
                new Pair(methods.manual(), StringDecoder2.decode(""))).get(method);
        return label != null ? label : "";
    }

    /**
     * Returns null for a null record. Otherwise it starts from a default rule and copies or
     * derives each field from the record.
     */
    private final PriceRule toUiModel(PayItem record) {
        if (record == null) {
            return null;
        }
        PriceRule rule = new PriceRule(0, null, 0, null, 0, 0L, 0.0, 0.0, 0, false, 0.0, 0, 0, 0, 0, 0, 0, null, 0, 0, null,
                false, null, null, null, null, null, 0, null, 0, false, null, 0, null, false, false, 0L, null, null,
                null, 0L, 0L, 0.0, 0, null, 0.0, false, false, false, 0, false, null, 0, 0, 0, 0, 0, 0, -1, 67108863,
                null);
        rule.setTaskType(record.getTaskType());
        rule.setGroupId((int) record.getGroupId());
        rule.setStyle(RuleStyle.Companion.standard());
        rule.setLabel(record.getLabel());
        rule.setLabel(record.getLabel());
        rule.setMode(ErrorCode.ACCESSOR.fromCode(record.getMode()));
        rule.setReference(record.getReference());
        rule.setStartTime(record.getStartTime());
        // The amount text is formatted from rate plus bonus in the record's currency, while the
        // rate alone is stored as well.
        rule.setAmountText(formatAmount(record.getRate() + record.getBonus(), record.getCurrency()));
        rule.setCurrency(record.getCurrency());
        rule.setRate(record.getRate());
        rule.setQuantity(record.getQuantity());
        String provider;
        // For an active (type 1) record the provider shown is the current payment info's name, not
        // the stored one; other types show the stored provider.
        if (record.getType() == 1) {
            Tag method = RewardTaskManager.INSTANCE.getPaymentInfo();
            if (method != null) {
                provider = method.getName();
                if (provider == null) {
                    provider = "";
                }
            } else {
                provider = "";
            }
        } else {
            provider = record.getProvider();
        }
        rule.setProvider(provider);
        rule.setFullName(record.getName());
        rule.setOrderRef(record.getOrderRef());
        rule.setTarget(record.getTarget());
        rule.setUnits(record.getUnits());
        rule.setProgress(MathOps.maxInt((record.getTaskType() == 4 ? BonusTaskTracker.instance.getTicks() : RewardTaskManager.INSTANCE.getMaxTicks()) - record.getStartTick(), 0));
        rule.setLimitState(getLimitState(record));
        rule.setStatus(record.getType());
        rule.setTaskAmount(convertTime(record.getTaskType()));
        rule.setMemo(record.getMemo());
        rule.setCategory(record.getCategory());
        rule.setBonus((int) record.getBonus());
        RuleState state;
        // Maps types to states: 1 active, 2 pending, 3 completed, 4 and 5 failed, 6 recurring. Any
        // other type returns the rule with its default state.
        switch (record.getType()) {
            case 1:
                state = RuleState.Companion.active();
                break;
            case 2:
                state = RuleState.Companion.pending();
                break;
            case 3:
                state = RuleState.Companion.completed();
                break;
            case 4:
            case 5:
                state = RuleState.Companion.failed();
                break;
            case 6:
                state = RuleState.Companion.recurring();
                break;
            default:
                return rule;
        }
        rule.setState(state);
        return rule;
    }

    private static final void logNewEntries(List list) {
        INSTANCE.log(TAG, StringDecoder2.decode("") + list);
    }

    private static final void logScheduleTimeUnavailable(String label) {
        Intrinsics.checkNotNullParameter(label, StringDecoder2.decode(""));
        INSTANCE.log(TAG, label + StringDecoder2.decode(""));
    }

    /**
     * Clears every processed mark and the counters in Config. Afterwards autoRenewRecord has
     * nothing to renew until records are marked again.
     */
    public final void resetDailyProgress() {
        if (isDebug()) {
            log(TAG, StringDecoder2.decode(""));
        }
        Config config = Config.instance;
        config.clearProcessedRecords();
        config.resetCounters();
    }

    /**
     * Returns whole days between the first launch and now, or 0 when TimeKeeper has no time or
     * either value is the -1 marker.
     */
    public final int getDaysSinceFirstLaunch() {
        TimeKeeper timeKeeper = TimeKeeper.instance;
        if (!timeKeeper.isTimeAvailable()) {
            return 0;
        }
        long firstLaunch = Config.instance.getFirstLaunchTime();
        long now = timeKeeper.getCurrentMillis();
        if (firstLaunch != -1L && now != -1L) {
            long days;
            try {
                SimpleDateFormat format = new SimpleDateFormat(StringDecoder2.decode(""));
                // Formatting each instant with the pattern and parsing it back drops whatever
                // finer fields the pattern leaves out, before the difference is taken.
                long diff = format.parse(format.format(Long.valueOf(now))).getTime()
                        - format.parse(format.format(Long.valueOf(firstLaunch))).getTime();
                DebugRunner.INSTANCE.post(() -> logParsedDays(format, now, firstLaunch));
                // Whole days by integer division of the absolute difference; for example, 2 days
                // and 23 hours give 2.
                days = Math.abs(diff) / 86400000;
            } catch (Exception e) {
                DebugRunner.INSTANCE.post(() -> logDayDiffFallback(now, firstLaunch));
                // On a parse failure it falls back to the raw millisecond difference, divided the
                // same way.
                return (int) (Math.abs(now - firstLaunch) / 86400000);
            }
            return (int) days;
        }
        return 0;
    }

    public final void setExtraCount(int count) {
        extraCount = count;
    }

    public final int getExtraCount() {
        return extraCount;
    }

    public final Pair<List<Snapshot.Segment>, Snapshot.Segment> getSettingsPair() {
        return settings.selectFrame();
    }

    /**
     * Searches the copied list from its end backwards. It returns the last type-1 record with the
     * fixed reference whose progress is still below its quantity, or null when none qualifies.
     */
    public final PayItem findLastAutoPay() {
        TimeKeeper.instance.getCurrentMillis();
        List<PayItem> list = ItemRepository.INSTANCE.copyItems();
        ListIterator<PayItem> iterator = list.listIterator(list.size());
        while (iterator.hasPrevious()) {
            PayItem record = iterator.previous();
            boolean matches = Intrinsics.areEqual(record.getReference(), StringDecoder2.decode(""))
                    && record.getType() == 1
                    && MathOps.maxInt(RewardTaskManager.INSTANCE.getMaxTicks() - record.getStartTick(), 0) < record.getQuantity();
            if (matches) {
                return record;
            }
        }
        return null;
    }

    /**
     * Builds one rule per displayable record and, as a side effect, reports a numeric status per
     * rule, may renew or persist records, and applies rules to RewardTaskManager. Rules whose
     * level is 3 come first.
     */
    public final List<PriceRule> buildDisplayList() {
        List rules = new ArrayList<>();
        Iterable items = ItemRepository.INSTANCE.copyItems();
        ArrayList cached = new ArrayList<>();
        for (Object o : items) {
            PayItem record = (PayItem) o;
            // Only records whose id has a pair in the cache become rows; with none, the empty list
            // returns before any reporting.
            if (cache.hasPairId(record.getId())) {
                cached.add(o);
            }
        }
        if (cached.isEmpty()) {
            return rules;
        }
        ArrayList pinned = new ArrayList<>();
        boolean supported = RecordStore.INSTANCE.isSupported();
        for (PayItem record : (ArrayList<PayItem>) cached) {
            // Type-1 records are hidden while isEnabledFor$default fails, and bonus records (task
            // type 4) are hidden while the record store is unsupported; && binds tighter than ||.
            if (!isEnabledFor$default(this, null, 1, null) && record.getType() == 1 || !supported && record.getTaskType() == 4) {
                continue;
            }
            PriceRule rule = toUiModel(record);
            if (rule != null) {
                // A rule with the fixed name sets RewardTaskManager's flag each time the list is
                // built.
                if (Intrinsics.areEqual(rule.getName(), StringDecoder2.decode(""))) {
                    RewardTaskManager.INSTANCE.setFlagged(true);
                }
                // Example for type 6 with the fixed reference: maxCount 3 and minCount 4 give
                // 0.75; 6 and 4 are capped at 1.0; a minCount of 0 gives 0.0.
                if (record.getType() == 6 && Intrinsics.areEqual(record.getReference(), StringDecoder2.decode(""))) {
                    rule.setWeight(rule.getMinCount() != 0 ? rule.getMaxCount() * 1.0 / rule.getMinCount() : 0.0);
                    if (rule.getWeight() > 1.0) {
                        rule.setWeight(1.0);
                    }
                } else {
                    double done;
                    int total;
                    if (rule.getLevel() == 5) {
                        done = rule.getMaxCount();
                        total = rule.getMinCount();
                    } else {
                        done = rule.getStep();
                        total = rule.getTier();
                    }
                    // The numerator is a double, so a zero total gives Infinity or NaN instead of
                    // an exception. Example: step 2 of tier 5 gives 0.4.
                    rule.setWeight(done / total);
                }
                switch (record.getType()) {
                    case 1:
                        // At level 5 the rule counts as started once its weight reaches 1.0. Below
                        // that it reports 8 and stops; at 1.0 it tries autoRenewRecord and then
                        // reports 2 after this block.
                        if (rule.getLevel() == 5) {
                            rule.setStarted(rule.getWeight() >= 1.0);
                            if (!(rule.getWeight() >= 1.0)) {
                                PaymentEventReporter.reportNumericStatus(rule.getKind(), 8);
                                break;
                            }
                            INSTANCE.autoRenewRecord(record);
                        } else {
                            if (rule.getTier() > 0) {
                                if (rule.getWeight() >= 1.0) {
                                    // A rule with the fixed name, a negative start time and full
                                    // weight gets an expire time of the duration in days minus
                                    // one, counted from now; for example, 3 days give now plus 2
                                    // days, and 1 day or less gives 0. The record is saved at
                                    // once, a positive count value queues that entry id, and this
                                    // path reports no status.
                                    if (Intrinsics.areEqual(rule.getName(), StringDecoder2.decode(""))
                                            && record.getStartTime() < 0L) {
                                        long expireTime;
                                        if (record.getDurationDays() > 1) {
                                            TimeKeeper timeKeeper = TimeKeeper.instance;
                                            expireTime = timeKeeper.advanceDays(timeKeeper.getCurrentMillis(), record.getDurationDays() - 1, timeKeeper.getStoredZone());
                                        } else {
                                            expireTime = 0L;
                                        }
                                        record.setExpireTime(expireTime);
                                        ItemRepository.INSTANCE.updateItems(java.util.Arrays.asList(new PayItem[]{record}));
                                        if (record.getCountValue() > 0L) {
                                            INSTANCE.queueRecord((int) record.getCountValue());
                                        }
                                        break;
                                    }
                                    // Full weight before the rule's positive total time marks the
                                    // rule as waiting and not started, and reports 11.
                                    if (TimeKeeper.instance.getCurrentMillis() < rule.getTotal() && rule.getTotal() > 0L) {
                                        rule.setState(RuleState.Companion.waiting());
                                        PaymentEventReporter.reportNumericStatus(rule.getKind(), 11);
                                        rule.setStarted(false);
                                        break;
                                    }
                                    // Otherwise a full-weight rule renews its record, reports 2
                                    // and counts as started.
                                    INSTANCE.autoRenewRecord(record);
                                    PaymentEventReporter.reportNumericStatus(rule.getKind(), 2);
                                    rule.setStarted(true);
                                    break;
                                }
                                // Below full weight, a record still marked processed sets the
                                // ascending flag; the rule is not started and reports 8.
                                if (Config.instance.isProcessed(record.getId())) {
                                    rule.setAscending(true);
                                }
                                rule.setStarted(false);
                                PaymentEventReporter.reportNumericStatus(rule.getKind(), 8);
                                break;
                            }
                            // With a tier of 0 or less the rule counts as started and reports 2
                            // after this block.
                            rule.setStarted(true);
                        }
                        PaymentEventReporter.reportNumericStatus(rule.getKind(), 2);
                        break;
                    case 2:
                        rule.setStarted(false);
                        PaymentEventReporter.reportNumericStatus(rule.getKind(), 5);
                        break;
                    case 3:
                        rule.setStarted(false);
                        PaymentEventReporter.reportNumericStatus(rule.getKind(), 6);
                        break;
                    case 4:
                    case 5:
                        rule.setStarted(false);
                        PaymentEventReporter.reportNumericStatus(rule.getKind(), 7);
                        break;
                    case 6: {
                        Integer kind;
                        int status;
                        // Type 6 reports 10 at full weight, 12 with the fixed reference, and 9
                        // otherwise; in the last case the started flag is left unchanged.
                        if (rule.getWeight() >= 1.0) {
                            rule.setStarted(true);
                            kind = rule.getKind();
                            status = 10;
                        } else if (Intrinsics.areEqual(record.getReference(), StringDecoder2.decode(""))) {
                            rule.setStarted(true);
                            kind = rule.getKind();
                            status = 12;
                        } else {
                            kind = rule.getKind();
                            status = 9;
                        }
                        PaymentEventReporter.reportNumericStatus(kind, status);
                        break;
                    }
                    default:
                        break;
                }
                // Every rule except those with scale 2 is applied to RewardTaskManager.
                if (rule.getScale() != 2) {
                    RewardTaskManager.applyRule$default(RewardTaskManager.INSTANCE, rule, false, 2, null);
                }
                // Level-3 rules are collected apart and later inserted at the front in their own
                // order; rows A, B, C and D with B and D at level 3 come out as B, D, A, C.
                if (rule.getLevel() == 3) {
                    pinned.add(rule);
                    continue;
                }
                rules.add(rule);
            }
        }
        if (!pinned.isEmpty()) {
            rules.addAll(0, pinned);
        }
        return rules;
    }

    /**
     * Returns the default value and the adjusted count when FrameBudget has all its data, and (0,
     * 0) otherwise. A null adjusted count is treated as 0.
     */
    public final Pair<Integer, Integer> getCountPair() {
        boolean enabled = FrameBudget.Availability.hasAllData();
        Integer zero = 0;
        if (enabled) {
            int defaultValue = settings.getDefaultValue();
            Integer adjusted = getAdjustedCount();
            int adjustedValue;
            if (adjusted != null) {
                adjustedValue = adjusted;
            } else {
                adjustedValue = 0;
            }
            if (isDebug()) {
                log(TAG,
                        StringDecoder2.decode("")
                        + defaultValue + StringDecoder2.decode("") + adjustedValue);
            }
            return new Pair<>(defaultValue, adjustedValue);
        }
        if (isDebug()) {
            log(TAG, StringDecoder2.decode(""));
        }
        return new Pair<>(zero, zero);
    }

    /**
     * A delayed record reports 4 against its id and is added to DelayToPayManager with its own
     * delay and the given delay; nothing is sent now. Otherwise the request is sent only while the
     * activity is resumed, through the manual or standard path by provider, after which 3 is
     * reported against the group id.
     */
    public final void scheduleRecord(PayItem record, boolean delayed, long delay) {
        Intrinsics.checkNotNullParameter(record, StringDecoder2.decode(""));
        if (delayed) {
            PaymentEventReporter.reportNumericStatus(record.getId(), 4);
            DelayToPayManager.INSTANCE.addPending(record.getId(), record.getDelay(), delay);
            return;
        }
        if (!ActivityTracker.INSTANCE.isResumed()) {
            AppLog2.debug(TAG, StringDecoder2.decode(""));
            return;
        }
        AppLog2.debug(TAG, StringDecoder2.decode(""));
        PayRequest<?> request = buildRequest(record);
        if (Intrinsics.areEqual(record.getProvider(), Tag.Companion.manual().getName())) {
            submitRequestAsync(record, request);
        } else {
            submitRequest(record, request);
        }
        PaymentEventReporter.reportNumericStatus(record.getGroupId(), 3);
    }

    /**
     * Starts the startup task on the IO dispatcher and returns at once.
     */
    public final void launchStartupTasks() {
        if (isDebug()) {
            log(TAG, StringDecoder2.decode(""));
        }
        CoroutineBuildersKt.launchDefault(AppCoroutineScope.instance, AppDispatchers.getIoDispatcher(), null, new PaymentScheduler$StartupTask(null), 2, null);
    }

    /**
     * Checks whether a record may be activated, without changing anything. It returns disabled
     * when RewardTaskManager is off or no time is available, none when isEnabledFor$default fails
     * or the record is missing, and otherwise success unless a task or progress check fails.
     */
    public final AppHolder checkActivationState(int id) {
        RewardTaskManager manager = RewardTaskManager.INSTANCE;
        if (manager.isEnabled() && TimeKeeper.instance.isTimeAvailable()) {
            if (!isEnabledFor$default(this, null, 1, null)) {
                if (isDebug()) {
                    log(TAG, StringDecoder2.decode(""));
                }
                return AppHolder.info.getNone();
            }
            PayItem record = ItemRepository.INSTANCE.findItem(id);
            if (record == null) {
                return AppHolder.info.getNone();
            }
            // A type-1 record of task type 5 needs its memo among PlaybackPrefs' favourite tags,
            // otherwise the result is tasksRequired; this is checked before progress.
            if (record.getType() == 1 && record.getTaskType() == 5 && !PlaybackPrefs.instance.containsFavoriteTag(record.getMemo())) {
                return AppHolder.info.getTasksRequired();
            }
            int type = record.getType();
            // Only types 1 and 4 are gated on progress; type 6 with the fixed reference and every
            // other type succeed.
            if (type != 1 && type != 4) {
                if (type == 6 && Intrinsics.areEqual(record.getReference(), StringDecoder2.decode(""))) {
                    return AppHolder.info.getSuccess();
                }
            } else {
                // A zero quantity means no requirement. Example: quantity 10 and progress 7 give
                // failed; a negative quantity always passes because progress is never negative.
                if (record.getQuantity() == 0) {
                    return AppHolder.info.getSuccess();
                }
                int quantity = record.getQuantity();
                int progress = MathOps.maxInt((record.getTaskType() == 4 ? BonusTaskTracker.instance.getTicks() : manager.getMaxTicks())
                        - record.getStartTick(), 0);
                if (isDebug()) {
                    log(TAG,
                            StringDecoder2.decode("")
                            + quantity + StringDecoder2.decode("") + progress);
                }
                if (progress < quantity) {
                    if (isDebug()) {
                        log(TAG,
                                StringDecoder2.decode("")
                                + progress + "/" + quantity);
                    }
                    return AppHolder.info.getFailed();
                }
            }
            return AppHolder.info.getSuccess();
        }
        if (isDebug()) {
            log(TAG, StringDecoder2.decode(""));
        }
        return AppHolder.info.getDisabled();
    }

    public final EntryRepository getCache() {
        return cache;
    }

    // A spin starts: the pay entries are read again from the config, as when the config changes.
    public final void clearCachedData() {
        EntryRepository.reload$default(cache, null, true, 1, null);
    }

    /**
     * Writes a single record through updateItems and is the shared store step after a record's
     * fields change.
     */
    public final void appendRecord(PayItem record) {
        Intrinsics.checkNotNullParameter(record, StringDecoder2.decode(""));
        if (isDebug()) {
            log(TAG, StringDecoder2.decode("") + record);
        }
        ItemRepository.INSTANCE.updateItems(java.util.Collections.singletonList(record));
    }

    /**
     * Seeds records once from the configured pairs, guarded by the onboarded flag in Config.
     */
    public final void checkStartupRecords() {
        if (Config.instance.isOnboarded()) {
            if (isDebug()) {
                log(TAG, StringDecoder2.decode(""));
            }
            return;
        }
        TimeKeeper timeKeeper = TimeKeeper.instance;
        if (!timeKeeper.isTimeAvailable()) {
            if (isDebug()) {
                log(TAG, StringDecoder2.decode(""));
            }
            return;
        }
        long now = timeKeeper.getCurrentMillis();
        if (isDebug()) {
            log(TAG, StringDecoder2.decode("") + timeKeeper.getCurrentMillis());
        }
        List list = EntryRepository.queryPairs$default(cache, null, 1, null);
        if (isDebug()) {
            log(TAG, StringDecoder2.decode("") + list);
        }
        if (list != null && !list.isEmpty()) {
            List<PayItem> records = ItemRepository.INSTANCE.copyItems();
            ArrayList created = new ArrayList<>();
            // Entries whose id is already stored are skipped; with an empty repository every entry
            // is turned into a record.
            if (!records.isEmpty()) {
                List ids = new ArrayList<>();
                for (PayItem record : records) {
                    ids.add(Long.valueOf(record.getId()));
                }
                for (Pair entry : (List<Pair>) list) {
                    CashAmount payInfo = (CashAmount) entry.getFirst();
                    if (ids.contains((long) payInfo.getId())) {
                        continue;
                    }
                    long itemId = payInfo.getId();
                    long itemCode = payInfo.getId();
                    double rate = payInfo.getRate();
                    int width = ((ItemInfo) entry.getSecond()).getWidth();
                    double weight = ((ItemInfo) entry.getSecond()).getWeight();
                    String unit = payInfo.getUnit();
                    created.add(new PayItem(0L, itemId, itemCode, 2, 3, null, 0, rate, 0, 0, width, 1, now, now, 0L, 0, "", "", "", "", null,
                            weight, unit, 0L, 0L, 0, 0L, 126878305, null));
                }
            } else {
                for (Pair entry : (List<Pair>) list) {
                    CashAmount payInfo = (CashAmount) entry.getFirst();
                    long itemId = payInfo.getId();
                    long itemCode = payInfo.getId();
                    double rate = payInfo.getRate();
                    int width = ((ItemInfo) entry.getSecond()).getWidth();
                    double weight = ((ItemInfo) entry.getSecond()).getWeight();
                    String unit = payInfo.getUnit();
                    created.add(new PayItem(0L, itemId, itemCode, 2, 3, null, 0, rate, 0, 0, width, 1, now, now, 0L, 0, "", "", "", "", null,
                            weight, unit, 0L, 0L, 0, 0L, 126878305, null));
                }
            }
            // The onboarded flag is set only when something was inserted. If every entry already
            // existed, the method runs its checks again on the next start.
            if (!created.isEmpty()) {
                if (isDebug()) {
                    log(TAG, StringDecoder2.decode("") + created);
                }
                ItemRepository.insertItems$default(ItemRepository.INSTANCE, created, null, 2, null);
                Config.instance.setOnboarded(true);
            }
            return;
        }
        if (isDebug()) {
            log(TAG, StringDecoder2.decode(""));
        }
    }

    /**
     * Seeds records from the kind-1 entries once, guarded by Config's refreshed flag; the fifth
     * constructor argument here is 1, against 3 in checkStartupRecords.
     */
    public final void refreshRecords() {
        if (Config.instance.isRecordsRefreshed()) {
            DebugRunner.INSTANCE.post(() -> logRefreshSkipped());
            return;
        }
        TimeKeeper timeKeeper = TimeKeeper.instance;
        if (!timeKeeper.isTimeAvailable()) {
            DebugRunner.INSTANCE.post(() -> logRefreshTimeUnavailable());
            return;
        }
        long now = timeKeeper.getCurrentMillis();
        DebugRunner executor = DebugRunner.INSTANCE;
        executor.post(() -> logRefreshTime());
        List list = EntryRepository.queryKind1$default(cache, null, 1, null);
        executor.post(() -> logRefreshEntries(list));
        if (list != null && !list.isEmpty()) {
            Iterable items = ItemRepository.INSTANCE.copyItems();
            ArrayList records = new ArrayList<>();
            for (Object o : items) {
                // Bonus records (task type 4) are left out here because their progress runs on a
                // separate tick counter, which syncNewRecords uses.
                if (((PayItem) o).getTaskType() != 4) {
                    records.add(o);
                }
            }
            List created = new ArrayList<>();
            int maxTicks = RewardTaskManager.INSTANCE.getMaxTicks();
            int pending = processRecordsTotal(records, maxTicks);
            if (!records.isEmpty()) {
                List ids = new ArrayList<>();
                for (Object o : records) {
                    ids.add(Long.valueOf(((PayItem) o).getId()));
                }
                for (Pair entry : (List<Pair>) list) {
                    CashAmount payInfo = (CashAmount) entry.getFirst();
                    if (ids.contains((long) payInfo.getId())) {
                        continue;
                    }
                    long itemId = payInfo.getId();
                    long itemCode = payInfo.getId();
                    double rate = payInfo.getRate();
                    // Offsets stack on what is unfinished. Example: pending 20 and widths 10 and
                    // 15 give a first offset of 30; pending then grows by that record's units u1,
                    // so the second offset is 20 + u1 + 15.
                    int offset = pending + ((ItemInfo) entry.getSecond()).getWidth();
                    int width = ((ItemInfo) entry.getSecond()).getWidth();
                    String provider = Tag.Companion.balance().getName();
                    double weight = ((ItemInfo) entry.getSecond()).getWeight();
                    String unit = payInfo.getUnit();
                    // When existing records are present, new ones get the balance provider; in the
                    // branch for an empty repository they get an empty provider.
                    PayItem record = new PayItem(0L, itemId, itemCode, 2, 1, null, 0, rate, offset, 0, width, 1, now, now, 0L, maxTicks, provider, "", "", "", null,
                            weight, unit, 0L, 0L, 0, 0L, 126878305, null);
                    pending += record.getUnits();
                    created.add(record);
                }
            } else {
                for (Pair entry : (List<Pair>) list) {
                    CashAmount payInfo = (CashAmount) entry.getFirst();
                    long itemId = payInfo.getId();
                    long itemCode = payInfo.getId();
                    double rate = payInfo.getRate();
                    int offset = pending + ((ItemInfo) entry.getSecond()).getWidth();
                    int width = ((ItemInfo) entry.getSecond()).getWidth();
                    double weight = ((ItemInfo) entry.getSecond()).getWeight();
                    String unit = payInfo.getUnit();
                    PayItem record = new PayItem(0L, itemId, itemCode, 2, 1, null, 0, rate, offset, 0, width, 1, now, now, 0L, maxTicks, "", "", "", "", null,
                            weight, unit, 0L, 0L, 0, 0L, 126878305, null);
                    pending += record.getUnits();
                    created.add(record);
                }
            }
            if (!created.isEmpty()) {
                List inserted = created;
                DebugRunner.INSTANCE.post(() -> logRefreshInserted(inserted));
                ItemRepository.insertItems$default(ItemRepository.INSTANCE, created, null, 2, null);
            }
            // The refreshed flag is set whenever entries exist, even if every one was already
            // stored.
            Config.instance.setRecordsRefreshed(true);
            return;
        }
        executor.post(() -> logRefreshEmpty());
    }

    /**
     * Creates one scheduled record from the kind-8 entry whose height equals the code. It returns
     * null when no time is available, there are no entries, nothing matches or the record already
     * exists.
     */
    public final PayItem createScheduledRecord(int code, String provider, String description, String account, String prefix, long delay) {
        Intrinsics.checkNotNullParameter(provider, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(description, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(account, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(prefix, StringDecoder2.decode(""));
        String label = StringDecoder2.decode("");
        if (!TimeKeeper.instance.isTimeAvailable()) {
            DebugRunner.INSTANCE.post(() -> logScheduleTimeUnavailable(label));
            return null;
        }
        List list = EntryRepository.queryKind8$default(cache, null, 1, null);
        DebugRunner.INSTANCE.post(() -> logScheduleEntries(label, list));
        if (list != null && !list.isEmpty()) {
            ValueHolder match = new ValueHolder<>();
            CashAmount payInfo = null;
            for (Object o : list) {
                Pair entry = (Pair) o;
                // The first entry whose height matches wins; hasRecordId matches the same way.
                if (code == ((ItemInfo) entry.getSecond()).getHeight()) {
                    payInfo = (CashAmount) entry.getFirst();
                    match.value = entry;
                    break;
                }
            }
            DebugRunner executor = DebugRunner.INSTANCE;
            executor.post(() -> logScheduleMatch(label, match));
            if (payInfo == null) {
                executor.post(() -> logScheduleNoMatch(label));
                return null;
            }
            ItemRepository repository = ItemRepository.INSTANCE;
            PayItem existing = repository.findItem(payInfo.getId());
            // An existing record with that id returns null, so each pay entry becomes a scheduled
            // record only once.
            if (existing != null) {
                executor.post(() -> logScheduleExists(label, existing));
                return null;
            }
            long now = TimeKeeper.instance.getCurrentMillis();
            executor.post(() -> logScheduleTime(label, now));
            Iterable items = repository.copyItems();
            ArrayList records = new ArrayList<>();
            for (Object o : items) {
                if (((PayItem) o).getTaskType() != 4) {
                    records.add(o);
                }
            }
            int maxTicks = RewardTaskManager.INSTANCE.getMaxTicks();
            int pending = processRecordsTotal(records, maxTicks);
            long itemId = payInfo.getId();
            long itemCode = payInfo.getId();
            double rate = payInfo.getRate();
            Pair matched = (Pair) match.value;
            ItemInfo info;
            int matchedWidth;
            // match.value holds the same entry that set payInfo, so its width and weight are used;
            // the zero fallbacks apply only when its second is null.
            if (matched != null && (info = (ItemInfo) matched.getSecond()) != null) {
                matchedWidth = info.getWidth();
            } else {
                matchedWidth = 0;
            }
            int offset = pending + matchedWidth;
            Pair matchedForWidth = (Pair) match.value;
            ItemInfo widthInfo;
            int width;
            if (matchedForWidth != null && (widthInfo = (ItemInfo) matchedForWidth.getSecond()) != null) {
                width = widthInfo.getWidth();
            } else {
                width = 0;
            }
            String name = LookupHelper.Companion.joinPair(prefix, account);
            Pair matchedForWeight = (Pair) match.value;
            ItemInfo weightInfo;
            double weight;
            if (matchedForWeight != null && (weightInfo = (ItemInfo) matchedForWeight.getSecond()) != null) {
                weight = weightInfo.getWeight();
            } else {
                weight = 0.0;
            }
            String unit = payInfo.getUnit();
            PayItem record = new PayItem(0L, itemId, itemCode, 5, 8, null, 0, rate, offset, 0, width, 1, now, now, 0L, maxTicks, provider, description, "", name, null,
                    weight, unit, 0L, 0L, 0, 0L, 126878305, null);
            DebugRunner.INSTANCE.post(() -> logScheduleCreated(label, now));
            ItemRepository.addItem$default(ItemRepository.INSTANCE, record, null, 2, null);
            // The delay is stored against the record id through markProcessed.
            Config.instance.markProcessed(record.getId(), delay);
            return record;
        }
        log(TAG,
                label
                + StringDecoder2.decode(""));
        return null;
    }

    /**
     * Validates first and returns the failing result with an empty tip. A record in type 4 or 5 is
     * set back to pending and scheduled; any other record must pass RewardTaskManager.checkTask
     * and becomes active (type 1), with a tip when its quantity is positive.
     */
    public final Pair2<AppHolder, String> activateRecordWithTip(int id, String provider, String description, String account, String prefix, long delay) {
        Intrinsics.checkNotNullParameter(provider, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(description, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(account, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(prefix, StringDecoder2.decode(""));
        AppHolder result = validateActivation(id, provider, description, account);
        boolean valid = result.isSuccess();
        String tip = "";
        if (!valid) {
            return new Pair2<>(result, "");
        }
        PayItem record = ItemRepository.INSTANCE.findItem(id);
        Intrinsics.checkNotNull(record);
        boolean retryable = record.getType() == 4 || record.getType() == 5;
        if (retryable) {
            record.setProvider(provider);
            record.setDescription(description);
            record.setName(LookupHelper.Companion.joinPair(prefix, account));
            // The record is stored as pending before scheduling, so it is already type 2 when the
            // request or the delay entry is created.
            record.setType(2);
            if (isDebug()) {
                log(TAG, StringDecoder2.decode("") + record);
            }
            appendRecord(record);
            // The configured delay is in minutes; 5 becomes 300000 milliseconds.
            long configDelay = DelayToPayManager.INSTANCE.getConfigDelay() * 60 * 1000L;
            scheduleRecord(record, delay > 0L || !retryable && configDelay > 0L, delay > 0L ? delay : configDelay);
        } else {
            RewardTaskManager manager = RewardTaskManager.INSTANCE;
            AppHolder taskResult = manager.checkTask(record.getTaskType(), record.getMemo());
            // A failing task check returns that result, and the record is not changed.
            if (!Intrinsics.areEqual(taskResult, AppHolder.info.getSuccess())) {
                return new Pair2<>(taskResult, "");
            }
            int maxTicks = manager.getMaxTicks();
            record.setUnits(record.getUnits());
            // The start tick is reset to the current max ticks, so progress counts from this
            // activation: with 120 ticks now, progress stays 0 until the ticks grow.
            record.setStartTick(maxTicks);
            record.setProvider(provider);
            record.setDescription(description);
            record.setName(LookupHelper.Companion.joinPair(prefix, account));
            record.setType(1);
            if (isDebug()) {
                log(TAG, StringDecoder2.decode("") + record);
            }
            appendRecord(record);
            // Config remembers the delay so that autoRenewRecord can schedule the record later
            // with it.
            Config.instance.markProcessed(record.getId(), delay);
            if (record.getQuantity() > 0) {
                // The tip is the activation string resource filled with the record's quantity.
                String template = MainApp.Companion.getInstance().getString(R.string.auto_pay_activation_tip_content);
                Intrinsics.checkNotNullExpressionValue(template, StringDecoder2.decode(""));
                tip = String.format(template, Arrays.copyOf(new Object[]{Integer.valueOf(record.getQuantity())}, 1));
                Intrinsics.checkNotNullExpressionValue(tip, StringDecoder2.decode(""));
            }
        }
        return new Pair2<>(AppHolder.info.getSuccess(), tip);
    }

    /**
     * Returns 10000 when TimeKeeper has no time, otherwise the frame budget's default value.
     */
    public final int getMaxLimit() {
        if (!TimeKeeper.instance.isTimeAvailable()) {
            return 10000;
        }
        if (isDebug()) {
            log(TAG, StringDecoder2.decode("") + settings.getDefaultValue());
        }
        return settings.getDefaultValue();
    }

    /**
     * Returns the frame budget's excess.
     */
    public final int getMinLimit() {
        return settings.computeExcess();
    }

    /**
     * True when any kind-8 entry has a height equal to the code, the same rule that
     * createScheduledRecord uses to pick its entry.
     */
    public final boolean hasRecordId(int code) {
        List list = EntryRepository.queryKind8$default(cache, null, 1, null);
        if (list != null && !list.isEmpty()) {
            for (Pair entry : (List<Pair>) list) {
                if (code == ((ItemInfo) entry.getSecond()).getHeight()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets the started flag, launches reconciliation on the IO dispatcher and forces the lazy
     * listener into being. Calling it again relaunches reconciliation.
     */
    public final void start() {
        if (!started) {
            started = true;
        }
        if (isDebug()) {
            log(TAG, StringDecoder2.decode(""));
        }
        startSync();
        getLazyStateHolder();
    }

    /**
     * Uses the first unit whose name equals the currency to convert and format the amount. An
     * unknown currency gives the plain double text, so 12.5 becomes "12.5".
     */
    public final String formatAmount(double amount, String currency) {
        Intrinsics.checkNotNullParameter(currency, StringDecoder2.decode(""));
        for (MeasureUnit unit : MeasureUnit.FACTORY.getUnits()) {
            if (Intrinsics.areEqual(unit.getName(), currency)) {
                return MoneyFormatKt.formatMoney$default(unit.convert(amount), false, false, 6, null);
            }
        }
        return String.valueOf(amount);
    }

    /**
     * Skips validateActivation, so a missing id throws from checkNotNull. In the non-retryable
     * branch it does not call checkTask and always formats the tip, even for a quantity of 0.
     */
    public final Pair2<AppHolder, String> activateRecord(int id, String provider, String description, String account, String prefix, long delay) {
        Intrinsics.checkNotNullParameter(provider, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(description, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(account, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(prefix, StringDecoder2.decode(""));
        ItemRepository repository = ItemRepository.INSTANCE;
        PayItem record = repository.findItem(id);
        Intrinsics.checkNotNull(record);
        boolean retryable = record.getType() == 4 || record.getType() == 5;
        String tip;
        if (retryable) {
            record.setProvider(provider);
            record.setDescription(description);
            record.setName(LookupHelper.Companion.joinPair(prefix, account));
            record.setType(2);
            if (isDebug()) {
                log(TAG, StringDecoder2.decode("") + record);
            }
            appendRecord(record);
            long configDelay = DelayToPayManager.INSTANCE.getConfigDelay() * 60 * 1000L;
            scheduleRecord(record, delay > 0L || !retryable && configDelay > 0L, delay <= 0L ? configDelay : delay);
            tip = "";
        } else {
            record.setType(1);
            record.setProvider(provider);
            record.setDescription(description);
            record.setName(LookupHelper.Companion.joinPair(prefix, account));
            int maxTicks = RewardTaskManager.INSTANCE.getMaxTicks();
            record.setUnits(record.getUnits());
            record.setStartTick(maxTicks);
            // The record is written with updateItems directly; apart from the debug log this
            // matches appendRecord.
            repository.updateItems(java.util.Arrays.asList(new PayItem[]{record}));
            Config.instance.markProcessed(id, delay);
            String template = MainApp.Companion.getInstance().getString(R.string.auto_pay_activation_tip_content);
            Intrinsics.checkNotNullExpressionValue(template, StringDecoder2.decode(""));
            tip = String.format(template, Arrays.copyOf(new Object[]{Integer.valueOf(record.getQuantity())}, 1));
            Intrinsics.checkNotNullExpressionValue(tip, StringDecoder2.decode(""));
        }
        return new Pair2<>(AppHolder.info.getSuccess(), tip);
    }

    /**
     * True only after start and when the cache has at least one pair for the key; a null or empty
     * result gives false.
     */
    public final boolean isPremiumAllowed(String key) {
        Intrinsics.checkNotNullParameter(key, StringDecoder2.decode(""));
        if (!started) {
            return false;
        }
        Collection entries = cache.loadPairs(key);
        return !(entries == null || entries.isEmpty());
    }

    /**
     * Returns 0 when TimeKeeper has no time. Otherwise it returns the frame budget's code, or 0
     * when that is null, plus extraCount while AppLog2 is enabled: code 7 and extra 3 give 10.
     */
    public final Integer getAdjustedCount() {
        boolean available = TimeKeeper.instance.isTimeAvailable();
        int count = 0;
        if (!available) {
            DebugRunner.INSTANCE.post(() -> logAdjustedTimeUnavailable());
            return 0;
        }
        Integer code = settings.getCode();
        if (code != null) {
            count = code;
        }
        return AppLog2.isEnabled() ? count + extraCount : count;
    }

    /**
     * Creates recurring (type 6) records from the preset-name entries once, while the activity is
     * resumed and Config's premium flag is unset.
     */
    public final synchronized void syncAllRecordsLocked() {
        String label = StringDecoder2.decode("");
        if (!ActivityTracker.INSTANCE.isResumed()) {
            DebugRunner.INSTANCE.post(() -> logSyncNotResumed(label));
            return;
        }
        // syncPendingPayments sets the same flag when it inserts records, so the order of the two
        // calls in runStartupTasks decides whether this one still runs.
        if (Config.instance.isPremium()) {
            DebugRunner.INSTANCE.post(() -> logSyncAlreadyDone(label));
            return;
        }
        TimeKeeper timeKeeper = TimeKeeper.instance;
        if (!timeKeeper.isTimeAvailable()) {
            DebugRunner.INSTANCE.post(() -> logSyncTimeUnavailable(label));
            return;
        }
        long now = timeKeeper.getCurrentMillis();
        DebugRunner executor = DebugRunner.INSTANCE;
        executor.post(() -> logSyncTime(label));
        List list = EntryRepository.queryByPresetName$default(cache, null, 1, null);
        executor.post(() -> logSyncEntries(label, list));
        if (list == null || list.isEmpty()) {
            executor.post(() -> logSyncEmpty(label));
            return;
        }
        Iterable items = ItemRepository.INSTANCE.copyItems();
        ArrayList records = new ArrayList<>();
        for (Object o : items) {
            if (((PayItem) o).getTaskType() != 4) {
                records.add(o);
            }
        }
        List created = new ArrayList<>();
        int maxTicks = RewardTaskManager.INSTANCE.getMaxTicks();
        int pending = processRecordsTotal(records, maxTicks);
        TimeKeeper clock = TimeKeeper.instance;
        long startTime = clock.getCurrentMillis();
        TimeZone zone = clock.getStoredZone();
        if (!records.isEmpty()) {
            List ids = new ArrayList<>();
            for (Object o : records) {
                ids.add(Long.valueOf(((PayItem) o).getId()));
            }
            for (Pair entry : (List<Pair>) list) {
                CashAmount payInfo = (CashAmount) entry.getFirst();
                ItemInfo info = (ItemInfo) entry.getSecond();
                if (ids.contains((long) payInfo.getId())) {
                    continue;
                }
                long itemId = payInfo.getId();
                long itemCode = payInfo.getId();
                int count = info.getCount();
                int height = info.getHeight();
                double rate = payInfo.getRate();
                int offset = pending + ((ItemInfo) entry.getSecond()).getWidth();
                int width = ((ItemInfo) entry.getSecond()).getWidth();
                double weight = ((ItemInfo) entry.getSecond()).getWeight();
                String unit = payInfo.getUnit();
                // With a depth above 1 the record expires that many days minus one after the start
                // time in the stored zone: depth 3 gives two days later. Otherwise the expire time
                // is 0.
                long expireTime = info.getDepthValue() > 1 ? TimeKeeper.instance.advanceDays(startTime, info.getDepthValue() - 1, zone) : 0L;
                PayItem record = new PayItem(0L, itemId, itemCode, 2, -1, StringDecoder2.decode(""), count, rate, offset, height, width, 6, now, now,
                        0L, maxTicks, "", "", "", "", null, weight, unit, 0L, expireTime, 0, 0L, 110100481, null);
                pending += record.getUnits();
                created.add(record);
            }
        } else {
            for (Pair entry : (List<Pair>) list) {
                CashAmount payInfo = (CashAmount) entry.getFirst();
                ItemInfo info = (ItemInfo) entry.getSecond();
                long itemId = payInfo.getId();
                long itemCode = payInfo.getId();
                int count = info.getCount();
                int height = info.getHeight();
                double rate = payInfo.getRate();
                int offset = pending + ((ItemInfo) entry.getSecond()).getWidth();
                int width = ((ItemInfo) entry.getSecond()).getWidth();
                double weight = ((ItemInfo) entry.getSecond()).getWeight();
                String unit = payInfo.getUnit();
                long expireTime;
                if (info.getDepthValue() > 1) {
                    expireTime = TimeKeeper.instance.advanceDays(startTime, info.getDepthValue() - 1, zone);
                } else {
                    expireTime = 0L;
                }
                PayItem record = new PayItem(0L, itemId, itemCode, 2, -1, StringDecoder2.decode(""), count, rate, offset, height, width, 6, now, now,
                        0L, maxTicks, "", "", "", "", null, weight, unit, 0L, expireTime, 0, 0L, 110100481, null);
                pending += record.getUnits();
                created.add(record);
            }
        }
        if (!created.isEmpty()) {
            List inserted = created;
            DebugRunner.INSTANCE.post(() -> logSyncInserted(label, inserted));
            ItemRepository.insertItems$default(ItemRepository.INSTANCE, created, null, 2, null);
        }
        // The flag is set once entries exist, even when every one was already stored, so the
        // method does not run again.
        Config.instance.setPremium(true);
    }

    /**
     * Creates one balance record for the kind-2 entry with the given id, based on a slot from the
     * frame budget. It returns quietly when a record with that id exists, no slot is found or the
     * slot's depth is not 1.
     */
    public final void processRecord(int id) {
        if (!TimeKeeper.instance.isTimeAvailable()) {
            DebugRunner.INSTANCE.post(() -> logSlotsTimeUnavailable());
            return;
        }
        List list = EntryRepository.queryKind2$default(cache, null, 1, null);
        DebugRunner executor = DebugRunner.INSTANCE;
        executor.post(() -> logSlotEntries(list));
        if (list != null && !list.isEmpty()) {
            PayItem existing = ItemRepository.INSTANCE.findItem(id);
            if (existing != null) {
                executor.post(() -> logSlotExists(existing));
                return;
            }
            FrameBudget budget = settings;
            // The slot is looked up with the budget's default value and Config's level, each
            // lowered by one.
            Snapshot.Metrics slot = budget.findSlot(budget.getDefaultValue() - 1, Config.instance.getLevel() - 1);
            if (slot == null) {
                return;
            }
            executor.post(() -> logSlot(slot));
            if (slot.getDepth() != 1) {
                executor.post(() -> logSlotTypeMismatch());
                return;
            }
            ValueHolder match = new ValueHolder<>();
            CashAmount payInfo = null;
            // Each entry with the id replaces the previous match; the loop stops early only at an
            // entry whose id and rate also equal the slot's height and ratio, otherwise the last
            // entry with the id is used.
            for (Pair entry : (List<Pair>) list) {
                if (id != ((ItemInfo) entry.getSecond()).getId()) {
                    continue;
                }
                payInfo = (CashAmount) entry.getFirst();
                match.value = entry;
                if (slot.getHeight() == id && slot.getRatio() == payInfo.getRate()) {
                    break;
                }
            }
            DebugRunner matchExecutor = DebugRunner.INSTANCE;
            matchExecutor.post(() -> logSlotMatch(match));
            if (payInfo == null) {
                matchExecutor.post(() -> logSlotNoMatch());
                return;
            }
            TimeKeeper timeKeeper = TimeKeeper.instance;
            if (!timeKeeper.isTimeAvailable()) {
                matchExecutor.post(() -> logSlotTimeUnavailable());
                return;
            }
            long now = timeKeeper.getCurrentMillis();
            matchExecutor.post(() -> logSlotTime(now));
            Iterable items = ItemRepository.INSTANCE.copyItems();
            ArrayList records = new ArrayList<>();
            for (Object o : items) {
                if (((PayItem) o).getTaskType() != 4) {
                    records.add(o);
                }
            }
            int maxTicks = RewardTaskManager.INSTANCE.getMaxTicks();
            int pending = processRecordsTotal(records, maxTicks);
            long itemId = payInfo.getId();
            long itemCode = payInfo.getId();
            double rate = payInfo.getRate();
            Pair matched = (Pair) match.value;
            ItemInfo info;
            int matchedWidth;
            if (matched != null && (info = (ItemInfo) matched.getSecond()) != null) {
                matchedWidth = info.getWidth();
            } else {
                matchedWidth = 0;
            }
            int offset = pending + matchedWidth;
            Pair matchedForWidth = (Pair) match.value;
            ItemInfo widthInfo;
            int width;
            if (matchedForWidth != null && (widthInfo = (ItemInfo) matchedForWidth.getSecond()) != null) {
                width = widthInfo.getWidth();
            } else {
                width = 0;
            }
            String provider = Tag.Companion.balance().getName();
            Pair matchedForWeight = (Pair) match.value;
            ItemInfo weightInfo;
            double weight;
            if (matchedForWeight != null && (weightInfo = (ItemInfo) matchedForWeight.getSecond()) != null) {
                weight = weightInfo.getWeight();
            } else {
                weight = 0.0;
            }
            String unit = payInfo.getUnit();
            // The record gets the balance provider and its offset stacks on the unfinished
            // non-bonus units, as in the other creators.
            PayItem record = new PayItem(0L, itemId, itemCode, 2, 2, null, 0, rate, offset, 0, width, 1, now, now, 0L, maxTicks, provider, "", "", "", null,
                    weight, unit, 0L, 0L, 0, 0L, 126878305, null);
            DebugRunner.INSTANCE.post(() -> logSlotCreated(now));
            ItemRepository.addItem$default(ItemRepository.INSTANCE, record, null, 2, null);
            return;
        }
        log(TAG,
                StringDecoder2.decode(""));
    }

    /**
     * Config's level rises only while its day count is 0, and the day count then rises; the first
     * call after a reset moves the level, and later calls only count days.
     */
    public final void advanceCycle() {
        if (isDebug()) {
            log(TAG, StringDecoder2.decode(""));
        }
        Config config = Config.instance;
        if (config.getDayCount() == 0) {
            config.setLevel(config.getLevel() + 1);
        }
        config.incrementDayCount();
    }

    /**
     * Returns how far the adjusted count exceeds the default value, floored at zero: 12 against 9
     * gives 3, and 5 against 9 gives 0. It returns 0 when no time is available.
     */
    public final int getRemainingCount() {
        if (!TimeKeeper.instance.isTimeAvailable()) {
            DebugRunner.INSTANCE.post(() -> logRemainingTimeUnavailable());
            return 0;
        }
        Integer adjusted = getAdjustedCount();
        int adjustedValue;
        if (adjusted != null) {
            adjustedValue = adjusted;
        } else {
            adjustedValue = 0;
        }
        int defaultValue = settings.getDefaultValue();
        if (isDebug()) {
            log(TAG,
                    StringDecoder2.decode("")
                    + defaultValue + "/" + adjustedValue + StringDecoder2.decode("")
                    + MathOps.maxInt(0, adjustedValue - defaultValue));
        }
        return MathOps.maxInt(0, adjustedValue - defaultValue);
    }

    /**
     * Works on a copy and returns it; the segment passed in is not changed.
     */
    public final Snapshot.Segment processEntry(Snapshot.Segment segment) {
        Intrinsics.checkNotNullParameter(segment, StringDecoder2.decode(""));
        Snapshot.Segment copy = Snapshot.Segment.copy$default(segment, 0, 0, 0.0, 0, null, 31, null);
        if (isDebug()) {
            log(TAG, StringDecoder2.decode("") + copy);
        }
        DebugRunner.INSTANCE.post(() -> logSegmentState());
        int level = copy.getLevel();
        double weight = copy.getWeight();
        // At level 1 a non-positive weight gets a label from the budget default, moves to level 2,
        // adds the weight to the balance and plays the effect. A positive weight instead creates a
        // record for the segment's end through processRecord, without the effect.
        if (level == 1) {
            if (weight <= 0.0) {
                copy.setLabel(String.valueOf(FrameBudget.computeBudgetDefault(settings, 0, 1, null)));
                copy.setLevel(2);
                Config.instance.addBalance(copy.getWeight());
                playAmountEffect((int) copy.getWeight(), 2000L);
                if (isDebug()) {
                    log(TAG, StringDecoder2.decode("") + copy);
                }
                return copy;
            }
            processRecord(copy.getEnd());
            if (isDebug()) {
                log(TAG, StringDecoder2.decode("") + copy);
            }
            return copy;
        }
        // At other levels a non-positive weight only sets the label and a positive one is added to
        // the balance; the effect plays either way. The cast truncates, so a weight of 2.9 plays
        // 2.
        if (weight <= 0.0) {
            copy.setLabel(String.valueOf(FrameBudget.computeBudgetDefault(settings, 0, 1, null)));
            if (isDebug()) {
                log(TAG, StringDecoder2.decode("") + copy);
            }
        } else {
            Config.instance.addBalance(copy.getWeight());
            if (isDebug()) {
                log(TAG, StringDecoder2.decode("") + copy);
            }
        }
        playAmountEffect((int) copy.getWeight(), 2000L);
        return copy;
    }

    /**
     * Creates at most one record per rate among the kind-5 entries, skipping rates already held by
     * stored task-type-5 records. It does nothing while Config marks the user VIP or no time is
     * available.
     */
    public final synchronized void syncPendingPayments() {
        String label = StringDecoder2.decode("");
        if (Config.instance.isVip()) {
            log(TAG, "[" + label + StringDecoder2.decode(""));
            return;
        }
        TimeKeeper timeKeeper = TimeKeeper.instance;
        if (!timeKeeper.isTimeAvailable()) {
            log(TAG, "[" + label + StringDecoder2.decode(""));
            return;
        }
        long now = timeKeeper.getCurrentMillis();
        log(TAG, "[" + label + StringDecoder2.decode("") + timeKeeper.getCurrentMillis());
        List list = EntryRepository.queryKind5$default(cache, null, 1, null);
        log(TAG, "[" + label + StringDecoder2.decode("") + list);
        if (list != null && !list.isEmpty()) {
            List<PayItem> records = ItemRepository.INSTANCE.copyItems();
            ArrayList created = new ArrayList<>();
            List inactiveRates = new ArrayList<>();
            List ids = new ArrayList<>();
            List rates = new ArrayList<>();
            for (PayItem record : records) {
                if (record.getTaskType() == 5) {
                    if (record.getType() != 1) {
                        inactiveRates.add(Double.valueOf(record.getRate()));
                    }
                    ids.add(Long.valueOf(record.getId()));
                    rates.add(Double.valueOf(record.getRate()));
                }
            }
            // Entries are grouped by rate in their original order.
            Map byRate = new LinkedHashMap<>();
            for (Object entry : list) {
                Double rate = ((CashAmount) ((Pair) entry).getFirst()).getRate();
                Object group = byRate.get(rate);
                if (group == null) {
                    group = new ArrayList<>();
                    byRate.put(rate, group);
                }
                ((List) group).add(entry);
            }
            for (Map.Entry group : (Set<Map.Entry>) byRate.entrySet()) {
                double rate = ((Number) group.getKey()).doubleValue();
                for (Pair entry : (List<Pair>) group.getValue()) {
                    CashAmount payInfo = (CashAmount) entry.getFirst();
                    // For a rate not yet held, only the group's first entry becomes a record; the
                    // break stops at it. Rates compare as boxed doubles, so only exactly equal
                    // values count as held.
                    if (!rates.contains(rate)) {
                        long itemId = payInfo.getId();
                        long itemCode = payInfo.getId();
                        double itemRate = payInfo.getRate();
                        int height = ((ItemInfo) entry.getSecond()).getHeight();
                        String unit = payInfo.getUnit();
                        created.add(new PayItem(0L, itemId, itemCode, 2, 5, null, 0, itemRate, 0, height, 0, 1, now, now, 0L, 0, "", "", "", "", null,
                                0.0, unit, 0L, 0L, 0, 0L, 129007969, null));
                        break;
                    }
                }
            }
            if (!created.isEmpty()) {
                log(TAG, "[" + label + StringDecoder2.decode("") + created);
                ItemRepository.insertItems$default(ItemRepository.INSTANCE, created, null, 2, null);
                // Config's premium flag is set only when records were inserted.
                Config.instance.setPremium(true);
            }
            return;
        }
        log(TAG,
                "[" + label
                + StringDecoder2.decode(""));
    }

    /**
     * A positive id picks the entry with that id, and 0 or less picks the first entry. An entry
     * already claimed in Config is logged and skipped.
     */
    public final void queueRecord(int id) {
        String label = StringDecoder2.decode("");
        TimeKeeper timeKeeper = TimeKeeper.instance;
        if (!timeKeeper.isTimeAvailable()) {
            DebugRunner.INSTANCE.post(() -> logQueueTimeUnavailable(label));
            return;
        }
        long now = timeKeeper.getCurrentMillis();
        DebugRunner executor = DebugRunner.INSTANCE;
        executor.post(() -> logQueueTime(label));
        List list = EntryRepository.queryByOtherPresetName$default(cache, null, 1, null);
        executor.post(() -> logQueueEntries(label, list));
        if (list != null && !list.isEmpty()) {
            Iterable items = ItemRepository.INSTANCE.copyItems();
            ArrayList records = new ArrayList<>();
            for (Object o : items) {
                if (((PayItem) o).getTaskType() != 4) {
                    records.add(o);
                }
            }
            int maxTicks = RewardTaskManager.INSTANCE.getMaxTicks();
            int pending = processRecordsTotal(records, maxTicks);
            Pair entry;
            if (id > 0) {
                entry = null;
                for (Object o : list) {
                    if (((CashAmount) ((Pair) o).getFirst()).getId() == id) {
                        entry = (Pair) o;
                        break;
                    }
                }
            } else {
                entry = (Pair) list.get(0);
            }
            if (entry != null) {
                CashAmount payInfo = (CashAmount) entry.getFirst();
                Config config = Config.instance;
                if (config.hasClaimed(payInfo.getId())) {
                    INSTANCE.log(TAG,
                            "[" + label + StringDecoder2.decode("")
                            + payInfo.getId());
                    return;
                }
                long itemId = payInfo.getId();
                long itemCode = payInfo.getId();
                double rate = payInfo.getRate();
                int offset = pending + ((ItemInfo) entry.getSecond()).getWidth();
                int width = ((ItemInfo) entry.getSecond()).getWidth();
                String provider = Tag.Companion.balance().getName();
                double weight = ((ItemInfo) entry.getSecond()).getWeight();
                String unit = payInfo.getUnit();
                int depth = ((ItemInfo) entry.getSecond()).getDepthValue();
                long startOffset = ((ItemInfo) entry.getSecond()).getOffset();
                PayItem record = new PayItem(0L, itemId, itemCode, 2, -1, StringDecoder2.decode(""), 0, rate, offset, 0, width, 6, now, now,
                        0L, maxTicks, provider, "", "", "", null, weight, unit, 0L, -1L, depth, startOffset, 9437761, null);
                record.getUnits();
                DebugRunner.INSTANCE.post(() -> logQueued(label, record));
                // The claim is recorded before the record is added, so a repeated call for the
                // same entry stops at hasClaimed.
                config.markClaimed(payInfo.getId());
                ItemRepository.addItem$default(ItemRepository.INSTANCE, record, null, 2, null);
            }
            return;
        }
        executor.post(() -> logQueueEmpty(label));
    }

    /**
     * Creates bonus records (task type 4) from the kind-4 entries while isEnabledFor$default
     * passes and the record store is supported.
     */
    public final void syncNewRecords() {
        if (!isEnabledFor$default(this, null, 1, null)) {
            DebugRunner.INSTANCE.post(() -> logNewSyncDisabled());
            return;
        }
        if (!RecordStore.INSTANCE.isSupported()) {
            DebugRunner.INSTANCE.post(() -> logRecordStoreUnsupported());
            return;
        }
        TimeKeeper timeKeeper = TimeKeeper.instance;
        if (!timeKeeper.isTimeAvailable()) {
            DebugRunner.INSTANCE.post(() -> logNewSyncTimeUnavailable());
            return;
        }
        long now = timeKeeper.getCurrentMillis();
        DebugRunner executor = DebugRunner.INSTANCE;
        executor.post(() -> logNewSyncTime());
        List list = EntryRepository.queryKind4$default(cache, null, 1, null);
        executor.post(() -> logNewEntries(list));
        if (list != null && !list.isEmpty()) {
            Iterable items = ItemRepository.INSTANCE.copyItems();
            ArrayList bonusRecords = new ArrayList<>();
            for (Object o : items) {
                if (((PayItem) o).getTaskType() == 4) {
                    bonusRecords.add(o);
                }
            }
            List created = new ArrayList<>();
            // Bonus records count against BonusTaskTracker's ticks, both for the pending total and
            // as the new records' start tick, and only other bonus records are measured.
            int bonusTicks = BonusTaskTracker.instance.getTicks();
            int pending = processRecordsTotal(bonusRecords, bonusTicks);
            if (!bonusRecords.isEmpty()) {
                List ids = new ArrayList<>();
                for (Object o : bonusRecords) {
                    ids.add(Long.valueOf(((PayItem) o).getId()));
                }
                for (Pair entry : (List<Pair>) list) {
                    CashAmount payInfo = (CashAmount) entry.getFirst();
                    if (ids.contains((long) payInfo.getId())) {
                        continue;
                    }
                    long itemId = payInfo.getId();
                    long itemCode = payInfo.getId();
                    double rate = payInfo.getRate();
                    int offset = pending + ((ItemInfo) entry.getSecond()).getWidth();
                    int width = ((ItemInfo) entry.getSecond()).getWidth();
                    String provider = Tag.Companion.balance().getName();
                    double weight = ((ItemInfo) entry.getSecond()).getWeight();
                    String unit = payInfo.getUnit();
                    PayItem record = new PayItem(0L, itemId, itemCode, 2, 4, null, 0, rate, offset, 0, width, 1, now, now, 0L, bonusTicks, provider, "", "",
                            "", null, weight, unit, 0L, 0L, 0, 0L, 126878305, null);
                    pending += record.getUnits();
                    created.add(record);
                }
            } else {
                for (Pair entry : (List<Pair>) list) {
                    CashAmount payInfo = (CashAmount) entry.getFirst();
                    long itemId = payInfo.getId();
                    long itemCode = payInfo.getId();
                    double rate = payInfo.getRate();
                    int offset = pending + ((ItemInfo) entry.getSecond()).getWidth();
                    int width = ((ItemInfo) entry.getSecond()).getWidth();
                    double weight = ((ItemInfo) entry.getSecond()).getWeight();
                    String unit = payInfo.getUnit();
                    PayItem record = new PayItem(0L, itemId, itemCode, 2, 4, null, 0, rate, offset, 0, width, 1, now, now, 0L, bonusTicks, "", "", "", "",
                            null, weight, unit, 0L, 0L, 0, 0L, 126878305, null);
                    pending += record.getUnits();
                    created.add(record);
                }
            }
            if (!created.isEmpty()) {
                List inserted = created;
                DebugRunner.INSTANCE.post(() -> logNewInserted(inserted));
                ItemRepository.insertItems$default(ItemRepository.INSTANCE, created, null, 2, null);
            }
            return;
        }
        executor.post(() -> logNewEmpty());
    }

    /**
     * Validates first and returns the failing result. The callback runs for a type-1 record before
     * the progress check, so it may run even when the result is failed.
     */
    public final AppHolder activateWithCallback(int id, String provider, String description, String account, String prefix, long delay, Function0 onActive) {
        Intrinsics.checkNotNullParameter(provider, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(description, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(account, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(prefix, StringDecoder2.decode(""));
        AppHolder result = validateActivation(id, provider, description, account);
        if (!result.isSuccess()) {
            return result;
        }
        PayItem record = ItemRepository.INSTANCE.findItem(id);
        Intrinsics.checkNotNull(record);
        if (record.getType() == 1 && onActive != null) {
            onActive.invoke();
        }
        int type = record.getType();
        // Types 1 and 4 with a positive quantity must have reached it: quantity 10 with progress 7
        // returns failed and changes nothing.
        if (type == 1 || type == 4) {
            int quantity = record.getQuantity();
            if (quantity > 0) {
                int progress = MathOps.maxInt((record.getTaskType() == 4 ? BonusTaskTracker.instance.getTicks() : RewardTaskManager.INSTANCE.getMaxTicks())
                        - record.getStartTick(), 0);
                if (isDebug()) {
                    log(TAG,
                            StringDecoder2.decode("")
                            + quantity + StringDecoder2.decode("") + progress);
                }
                if (progress < quantity) {
                    if (isDebug()) {
                        log(TAG,
                                StringDecoder2.decode("")
                                + progress + "/" + quantity);
                    }
                    return AppHolder.info.getFailed();
                }
            }
        }
        boolean retryable = record.getType() == 4 || record.getType() == 5;
        record.setProvider(provider);
        record.setDescription(description);
        record.setName(LookupHelper.Companion.joinPair(prefix, account));
        // Every passing record becomes pending with a fresh update time and is stored before it is
        // scheduled.
        record.setUpdatedAt(TimeKeeper.instance.getCurrentMillis());
        record.setType(2);
        if (isDebug()) {
            log(TAG, StringDecoder2.decode("") + record);
        }
        appendRecord(record);
        if (isDebug()) {
            log(TAG, StringDecoder2.decode(""));
        }
        long configDelay = DelayToPayManager.INSTANCE.getConfigDelay() * 60 * 1000L;
        // Scheduling is delayed for a positive delay, or for a record not in type 4 or 5 when the
        // configured delay is positive. Example: delay 0, a type-1 record and a configured delay
        // of 5 minutes give a 300000 millisecond delay.
        scheduleRecord(record, !(delay <= 0L && (retryable || configDelay <= 0L)), delay > 0L ? delay : configDelay);
        return AppHolder.info.getSuccess();
    }

    /**
     * Returns the first preset-name entry whose height is at most the level, in list order, or
     * null when there is none or the list is null.
     */
    public final Pair<CashAmount, ItemInfo> findEntryForLevel(int level) {
        Iterable entries = EntryRepository.queryByPresetName$default(cache, null, 1, null);
        if (entries != null) {
            for (Object o : entries) {
                if (((ItemInfo) ((Pair) o).getSecond()).getHeight() <= level) {
                    return (Pair) o;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Throws the given throwable unchanged through an unchecked generic cast, so checked
     * exceptions pass without wrapping. The return type lets callers write throw rethrow(t), as
     * logParsedDays does.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
