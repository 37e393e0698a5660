/*
 * Computes reward counts and usage progress for offer tasks by combining plan entries from
 * StatsSummary, task records in ItemRegistry, offer items in ItemRegistry2 and Android usage
 * statistics. loadUsageItems is the main path: processTasks turns tracked events into records and
 * offer items, collectUsageItems builds a UsageSession per rewarded record, and three sorts order
 * the list. buildUsageSummary and buildTaskSummary turn preference counters into a value scaled by
 * 10000 and a tier; computeRatios multiplies those values by plan zoom or angle and a duration to
 * get the two counts stored on each record. refreshUsageItem pays out a finished stage and
 * advances the record to the next plan entry. Observers register on a lazily created store that
 * notifyAllTaskChange updates on the IO dispatcher.
 */
package unnamed;

import android.app.usage.UsageStats;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public final class RangeSampler {

    /**
     * Created on the first getStore call; addStoreListener, removeStoreListener and
     * NotifyTaskChangeCoroutine all reach the same registry through it.
     */
    private final static LazyDelegate storeHolder = LazyFactory.create(StoreFactory.instance);
    /**
     * Single shared instance; the constructor is private.
     */
    public final static RangeSampler instance = new RangeSampler();
    /**
     * Tag for the debug output of logStatsDetails and logTaskDetails.
     */
    private final static String logTag = Strings2.decode("");

    private RangeSampler() {
    }

    // Uses the default excludeCount of 0 when bit 0 of the mask is set.
    public static Sample buildTaskSummaryDefault(RangeSampler sampler, int excludeCount, int defaultsMask, Object marker) {
        // Other mask bits and the marker are ignored; computeRatios passes mask 1, so it always
        // gets the summary for excludeCount 0.
        if ((defaultsMask & 1) != 0) {
            excludeCount = 0;
        }
        return sampler.buildTaskSummary(excludeCount);
    }

    /**
     * Linear scan of the plan entries, which use offsetX as the task id; returns the first match
     * or null.
     */
    private final PlanItem findItemById(int taskId) {
        for (PlanItem item : StatsSummary.instance.getEntries()) {
            if (item.getOffsetX() == taskId) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns the plan entry with the smallest offsetX, or null for an empty list. New records
     * start on this entry.
     */
    private final PlanItem findItemWithLowestId() {
        PlanItem lowest = null;
        for (PlanItem item : StatsSummary.instance.getEntries()) {
            // The strict comparison keeps the earliest of several entries with equal offsetX.
            if (lowest == null || lowest.getOffsetX() > item.getOffsetX()) {
                lowest = item;
            }
        }
        return lowest;
    }

    /**
     * Syncs tracked events into task records and offer items so that collectUsageItems has data to
     * read. Each event is handled on its own and skipped when no record can be found or made.
     */
    private final void processTasks(List<TrackedEvent> events) {
        if (events == null) return;
        for (TrackedEvent item : events) {
            ItemRegistry store = ItemRegistry.instance;
            MatterEntity record = store.findById(item.getType());
            // A missing record is only created for an event with a valid URL that PlaybackPrefs
            // already holds under the same type, URL and session id.
            if (record == null && item.isUrlValid()) {
                if (PlaybackPrefs.instance.hasRecord(item.getType(), item.getUrl(), item.getSessionId())) {
                    record = getOrCreateTaskRecord(item);
                }
            }
            if (record == null) continue;
            PlanItem planItem = findItemById(record.getTaskId());
            // An unrewarded record whose task id matches a plan entry gets its counts recomputed
            // from that entry and the event's start time, then saved; with no matching entry its
            // reward stays at zero or below and the next block skips it.
            if (record.getReward() <= 0 && planItem != null) {
                Pair2<Integer, Integer> ratios = computeRatiosForTask(item, planItem);
                record.updateTask(planItem.getOffsetX(), planItem.getOffsetY(), planItem.getFlags(), ratios.getFirst(), ratios.getSecond());
                store.update(record);
            }
            // Only a rewarded record produces an offer item, and the findById check stops a second
            // one for the same type; daily usage grows by one only when addRewardedId returns
            // true.
            if (record.getReward() > 0) {
                ItemRegistry2 taskRepo = ItemRegistry2.instance;
                if (taskRepo.findById(item.getType()) == null) {
                    OfferRecord info = DownloadTasksKt.toTaskInfo(item);
                    PlaybackPrefs config = PlaybackPrefs.instance;
                    if (config.addRewardedId(item.getType())) {
                        config.addDailyUsage(1);
                    }
                    taskRepo.addItem(info);
                }
            }
        }
    }

    /**
     * Writes the usage figures as labeled values to the debug log; logStats is its public entry
     * point.
     */
    private static final void logStatsDetails(int maxTimeInForeground, long lastTimeUsed, int totalTimeInForeground, double firstTimeStamp, double duration, int countFromMmkv) {
        AppLog2.debugMulti(logTag, Strings2.decode(""), Strings2.decode(""), Strings2.decode("") + maxTimeInForeground, Strings2.decode("") + lastTimeUsed, Strings2.decode("") + totalTimeInForeground, Strings2.decode("") + firstTimeStamp, Strings2.decode("") + duration, Strings2.decode("") + countFromMmkv);
    }

    /**
     * Called through DebugRunner from collectUsageItems; logs the record's ids, target seconds and
     * open days with the current time and the advanced timestamp, both formatted by TimeKeeper.
     */
    private static final void logTaskDetails(MatterEntity matterEntity, long time, LongRef longRef) {
        Preconditions2.checkParameterNotNull(longRef, Strings2.decode(""));
        AppLog2.debugMulti(logTag, Strings2.decode(""), Strings2.decode("") + matterEntity.getOfferId() + Strings2.decode("") + matterEntity.getTaskId() + Strings2.decode("") + matterEntity.getTaskTargetSecond(), Strings2.decode("") + matterEntity.getOpenDays() + ' ', Strings2.decode("") + TimeKeeper.instance.formatTime(time), Strings2.decode("") + TimeKeeper.instance.formatTime(longRef.element));
    }

    /**
     * Builds one UsageSession per offer item whose record is rewarded and whose task id still
     * matches a plan entry, and appends it to usageItemOutList; items without a record or failing
     * either check are skipped. The clock, stored time zone and plan list are read once for the
     * whole loop.
     */
    private final void collectUsageItems(List<OfferRecord> taskItems, boolean usageStatsPermissionEnabled, List<UsageStats> usageStatsResults, List<UsageSession> usageItemOutList) {
        TimeKeeper helper = TimeKeeper.instance;
        long currentTime = helper.getNowMillis();
        TimeZone storedTimeZone = helper.getStoredZone();
        List<PlanItem> itemList = StatsSummary.instance.getEntries();
        for (OfferRecord taskItem : taskItems) {
            MatterEntity record = ItemRegistry.instance.findById(taskItem.getId());
            if (record == null) continue;
            if (record.getReward() > 0 && findItemById(record.getTaskId()) != null) {
                UsageSession usageItem;
                // Records with no open days take their stats from usageStatsResults by exact
                // package-name match, the first match winning, and are always disabled.
                if (record.getOpenDays() <= 0) {
                    UsageStats matchedStats = null;
                    for (Object obj : usageStatsResults) {
                        UsageStats stats = (UsageStats) obj;
                        if (TextUtils.equals(stats.getPackageName(), taskItem.getPackageName())) {
                            matchedStats = (UsageStats) obj;
                            break;
                        }
                    }
                    usageItem = createUsageItem(taskItem, record, usageStatsPermissionEnabled, matchedStats);
                    usageItem.setEnabled(false);
                } else {
                    // The timestamp is createTime moved forward by openDays minus one days in the
                    // stored zone, with a floor of zero days; for example, openDays 3 gives
                    // createTime plus 2 days. Usage is looked up with it, the current time and the
                    // package name.
                    int daysToAdvance = IntMath.maxInt(0, record.getOpenDays() - 1);
                    LongRef timestampRef = new LongRef();
                    timestampRef.element = TimeKeeper.instance.advanceDays(record.getCreateTime(), daysToAdvance, storedTimeZone);
                    usageItem = createUsageItem(taskItem, record, usageStatsPermissionEnabled, UsageStatsHelper.INSTANCE.findUsageStats(timestampRef.element, currentTime, taskItem.getPackageName()));
                    // Once the current time reaches the timestamp the item is disabled; before
                    // that it is enabled and carries fresh counts, with the timestamp as its
                    // duration.
                    if (currentTime >= timestampRef.element) {
                        usageItem.setEnabled(false);
                    } else {
                        usageItem.setEnabled(true);
                        Pair2<Integer, Integer> ratios = computeRatiosFromItems(taskItem.getId(), taskItem.getPriceRatio(), record.getTaskId(), itemList);
                        usageItem.setAttempts(ratios.getFirst());
                        usageItem.setIndex(ratios.getSecond());
                        usageItem.setDuration(timestampRef.element);
                    }
                    // The log call is posted with the values captured here, so it sees this record
                    // and this timestamp.
                    DebugRunner.INSTANCE.post(() -> logTaskDetails(record, currentTime, timestampRef));
                }
                usageItemOutList.add(usageItem);
                // Each appended item is also reported by app code and count to analytics and to
                // the allowed ids in PlaybackPrefs.
                AnalyticsTracker.INSTANCE.recordEvent(usageItem.getAppCode(), usageItem.getCount());
                PlaybackPrefs config = PlaybackPrefs.instance;
                config.addAllowedId(usageItem.getAppCode(), usageItem.getCount());
            }
        }
    }

    // Uses the default excludeCount of 0 when bit 0 of the mask is set.
    public static Sample buildUsageSummaryDefault(RangeSampler sampler, int excludeCount, int defaultsMask, Object marker) {
        // Other mask bits and the marker are ignored; computeRatios passes mask 1.
        if ((defaultsMask & 1) != 0) {
            excludeCount = 0;
        }
        return sampler.buildUsageSummary(excludeCount);
    }

    /**
     * The lazy holder creates the registry through StoreFactory on first access.
     */
    private final ObserverRegistry getStore() {
        return (ObserverRegistry) storeHolder.getValue();
    }

    /**
     * Static accessor that lets NotifyTaskChangeCoroutine reach the private store.
     */
    public static final ObserverRegistry getStoreOf(RangeSampler sampler) {
        return sampler.getStore();
    }

    /**
     * Returns the entry with the smallest offsetX strictly above taskId, or null when none exists;
     * for offsets 1, 3 and 5 and taskId 3 it returns 5.
     */
    private final PlanItem findNextItemAfter(int taskId) {
        PlanItem sampledItem = null;
        for (PlanItem item : StatsSummary.instance.getEntries()) {
            if (item.getOffsetX() <= taskId) continue;
            if (sampledItem == null || sampledItem.getOffsetX() > item.getOffsetX()) {
                sampledItem = item;
            }
        }
        return sampledItem;
    }


    public static void logStats(int maxTimeInForeground, long lastTimeUsed, int totalTimeInForeground, double firstTimeStamp, double duration, int countFromMmkv) {
        logStatsDetails(maxTimeInForeground, lastTimeUsed, totalTimeInForeground, firstTimeStamp, duration, countFromMmkv);
    }

    /**
     * Sums zoom and angle over the entries whose offsetX is at least taskIdStart, scales each sum
     * by duration, truncates it and applies a floor of 1. For duration 2 and qualifying zooms 0.5
     * and 0.3, zoomSum is 0.8, 1.6 truncates to 1, and zoomCount is 1. Unlike computeRatios, no
     * summary value is applied. taskId is only passed to the posted ScheduledTask.
     */
    private final Pair2<Integer, Integer> computeRatiosFromItems(int taskId, long duration, int taskIdStart, List<PlanItem> itemList) {
        // A null or empty plan list gives zero counts, without the floor of 1.
        if (itemList == null || itemList.isEmpty()) {
            return new Pair2<>(0, 0);
        }

        double zoomSum = 0.0;
        for (PlanItem item : itemList) {
            if (item.getOffsetX() >= taskIdStart) {
                zoomSum += item.getZoom();
            }
        }
        int zoomCount = Math.max(1, (int) ((double) duration * zoomSum));

        double angleSum = 0.0;
        for (PlanItem item : itemList) {
            if (item.getOffsetX() >= taskIdStart) {
                angleSum += item.getAngle();
            }
        }
        int angleCount = Math.max(1, (int) ((double) duration * angleSum));
        // Without an active entry the angle count drops to 0, even after the floor.
        if (!StatsSummary.instance.hasActiveEntry()) {
            angleCount = 0;
        }
        DebugRunner.INSTANCE.post(new ScheduledTask(taskId, duration, taskIdStart, zoomSum, angleSum, zoomCount));
        return new Pair2<>(zoomCount, angleCount);
    }

    // Uses the default reload of true when bit 0 of the mask is set.
    public static void notifyAllTaskChangeDefault(RangeSampler sampler, boolean reload, int defaultsMask, Object marker) {
        if ((defaultsMask & 1) != 0) {
            reload = true;
        }
        sampler.notifyAllTaskChange(reload);
    }

    /**
     * Returns the stored record for the event type if there is one; otherwise creates one on the
     * lowest plan entry and adds it to the store. Returns null when there is neither a record nor
     * any plan entry.
     */
    private final MatterEntity getOrCreateTaskRecord(TrackedEvent event) {
        PlanItem planItem;
        ItemRegistry store = ItemRegistry.instance;
        MatterEntity record = store.findById(event.getType());
        if (record == null && (planItem = findItemWithLowestId()) != null) {
            Pair2<Integer, Integer> ratios = computeRatiosForTask(event, planItem);
            TimeKeeper helper = TimeKeeper.instance;
            // Falls back to the system clock when TimeKeeper has no time available.
            long nowMillis = helper.isTimeAvailable() ? helper.getNowMillis() : System.currentTimeMillis();
            // The new record takes the entry's offsetX as task id, the entry's offsetY and flags,
            // the computed counts, and nowMillis for both time fields.
            record = new MatterEntity(event.getType(), planItem.getOffsetX(), 0, planItem.getOffsetY(), ratios.getFirst(), ratios.getSecond(), nowMillis, nowMillis, planItem.getFlags(), false);
            store.add(record);
        }
        return record;
    }

    /**
     * Returns at once while the coroutine runs in GlobalScope on the IO dispatcher; the flag
     * becomes its reload flag, so true rebuilds usage items before observers are updated.
     */
    public final void notifyAllTaskChange(boolean notifyReceivers) {
        CoroutineLauncher.launchDefault(GlobalScope.INSTANCE, CoroutineContexts.getIoDispatcher(), null, new NotifyTaskChangeCoroutine(notifyReceivers, null), 2, null);
    }

    /**
     * Adds play time (peak when flagB is set, total otherwise), one StatsSummary count for each
     * unset preference flag, ItemRegistry's sum for excludeCount and PaymentScheduler's minimum
     * limit. It then divides by countJ and countG and multiplies by 10000: a sum of 500 with
     * countJ 100 and countG 1000 gives 50. A zero divisor yields infinity or NaN in float
     * arithmetic, not an exception. The tier comes from selectAltTier.
     */
    public final Sample buildUsageSummary(int excludeCount) {
        long extraTotal = 0;
        StatsSummary display = StatsSummary.instance;
        int playTime = display.isFlagB() ? PlaybackPrefs.instance.getPeakTime() : PlaybackPrefs.instance.getTotalPlayTime();
        PlaybackPrefs config = PlaybackPrefs.instance;
        if (!config.hasPendingFlag()) {
            extraTotal += display.getCountL();
        }
        if (!config.isNoticeShown()) {
            extraTotal += display.getCountF();
        }
        if (!config.isPremium()) {
            extraTotal += display.getCountA();
        }
        if (!config.isWelcomeShown()) {
            extraTotal += display.getCountE();
        }
        int countL6Default = PaymentScheduler.INSTANCE.getMinLimit();
        int durationExcluding = ItemRegistry.instance.sumExcluding(excludeCount);
        float percentage = (1.0f * (float) (playTime + extraTotal + durationExcluding + countL6Default)) / (float) display.getCountJ() / (float) display.getCountG() * 10000;
        Reading tier = display.selectAltTier(percentage);
        // The debug string stays empty unless AppLog is enabled.
        String debugData = "";
        if (AppLog.isEnabled()) {
            StringBuilder builder = new StringBuilder();
            builder.append(Strings2.decode(""));
            String modeLabel = Strings2.decode("");
            if (display.isFlagB()) {
                modeLabel = Strings2.decode("");
            }
            builder.append(modeLabel).append(Strings2.decode("")).append(playTime).append(Strings2.decode("")).append(extraTotal).append(Strings2.decode("")).append(durationExcluding).append(Strings2.decode("")).append(countL6Default).append(Strings2.decode("")).append(percentage).append(Strings2.decode("")).append(tier.getValue()).append(Strings2.decode(""));
            debugData = builder.toString();
        }
        return new Sample(percentage, tier.getValue(), debugData);
    }

    public final List<UsageSession> loadUsageItems() {
        List<TrackedEvent> taskItems = StatsSummary.instance.getAllPages();
        ArrayList<UsageSession> result = new ArrayList<>();
        UsageStatsHelper usageHelper = UsageStatsHelper.INSTANCE;
        boolean hasUsageStatsPermission = usageHelper.hasUsageStatsPermission();
        List<UsageStats> usageStats = usageHelper.queryUsageSinceFirstInstall();
        // processTasks must run first, because it creates the records and offer items that
        // collectUsageItems reads.
        processTasks(taskItems);
        collectUsageItems(ItemRegistry2.instance.getItems(), hasUsageStatsPermission, usageStats, result);
        // The sorts run from the least to the most significant key; with stable sorts the list
        // ends up ordered by progress, then start time, then task size, each descending.
        CollectionsUtil.sortWith(result, new ByCategoryComparator());
        CollectionsUtil.sortWith(result, new ByTaskIdComparator());
        CollectionsUtil.sortWith(result, new ByScoreComparator());
        return result;
    }

    /**
     * Uses the event type as the id and the event's start time as the duration factor.
     */
    public final Pair2<Integer, Integer> computeRatiosForTask(TrackedEvent event, PlanItem planItem) {
        Preconditions2.checkParameterNotNull(event, Strings2.decode(""));
        Preconditions2.checkParameterNotNull(planItem, Strings2.decode(""));
        return computeRatios(event.getType(), event.getStartTime(), planItem);
    }

    /**
     * Same shape as buildUsageSummary, but it uses play count (peak when flagA is set), different
     * StatsSummary counts, ItemRegistry's count sum and no minimum limit. The total is divided by
     * countH and countB and scaled by 10000, and the tier comes from selectTier.
     */
    public final Sample buildTaskSummary(int excludeCount) {
        long extraTotal = 0;
        StatsSummary display = StatsSummary.instance;
        int playCount = display.isFlagA() ? PlaybackPrefs.instance.getPeakCount() : PlaybackPrefs.instance.getTotalPlayCount();
        PlaybackPrefs config = PlaybackPrefs.instance;
        if (!config.hasPendingFlag()) {
            extraTotal += display.getCountK();
        }
        if (!config.isNoticeShown()) {
            extraTotal += display.getCountC();
        }
        if (!config.isPremium()) {
            extraTotal += display.getCountI();
        }
        if (!config.isWelcomeShown()) {
            extraTotal += display.getCountM();
        }
        int sumCount = ItemRegistry.instance.sumCountExcluding(excludeCount);
        float percentage = (1.0f * (float) (playCount + extraTotal + sumCount)) / (float) display.getCountH() / (float) display.getCountB() * 10000;
        Reading tier = display.selectTier(percentage);
        String debugData = "";
        if (AppLog.isEnabled()) {
            StringBuilder builder = new StringBuilder();
            builder.append(Strings2.decode(""));
            String modeLabel = Strings2.decode("");
            if (display.isFlagA()) {
                modeLabel = Strings2.decode("");
            }
            builder.append(modeLabel).append(Strings2.decode("")).append(playCount).append(Strings2.decode("")).append(extraTotal).append(Strings2.decode("")).append(sumCount).append(Strings2.decode("")).append(percentage).append(Strings2.decode("")).append(tier.getValue()).append(Strings2.decode(""));
            debugData = builder.toString();
        }
        return new Sample(percentage, tier.getValue(), debugData);
    }

    /**
     * Each count is the plan factor times the duration times a summary value, rounded, with a
     * floor of 1. Zoom uses the usage summary and angle uses the task summary, both built for
     * excludeCount 0 and rebuilt on every call. For zoom 0.5, duration 4 and a summary value of
     * 30, the zoom count is 60.
     */
    public final Pair2<Integer, Integer> computeRatios(int taskId, long duration, PlanItem planItem) {
        Preconditions2.checkParameterNotNull(planItem, Strings2.decode(""));

        Sample zoomRange = buildUsageSummaryDefault(this, 0, 1, null);
        int zoomCount = IntMath.maxInt(Rounding.roundDouble(planItem.getZoom() * duration * zoomRange.getValue()), 1);
        AppLog2.info(Strings2.decode(""), Strings2.decode("") + zoomCount + Strings2.decode("") + taskId + Strings2.decode("") + planItem.getOffsetX() + Strings2.decode("") + planItem.getZoom() + Strings2.decode("") + duration + "]" + zoomRange.getDescription());

        Sample angleRange = buildTaskSummaryDefault(this, 0, 1, null);
        int angleCount = IntMath.maxInt(Rounding.roundDouble(planItem.getAngle() * duration * angleRange.getValue()), 1);
        // With no active entry the angle count is 0, regardless of the floor.
        if (!StatsSummary.instance.hasActiveEntry()) {
            angleCount = 0;
        }
        AppLog2.info(Strings2.decode(""), Strings2.decode("") + angleCount + Strings2.decode("") + taskId + Strings2.decode("") + planItem.getOffsetX() + Strings2.decode("") + planItem.getAngle() + Strings2.decode("") + duration + "]" + angleRange.getDescription());

        return new Pair2<>(zoomCount, angleCount);
    }

    /**
     * Without usage permission every figure stays zero. With stats, the foreground milliseconds
     * (plus MmkvCounter seconds times 1000 when AppLog2 is enabled) are divided by the target in
     * milliseconds; 90000 ms against a 180-second target gives progress 0.5 and 90 seconds.
     * Without stats, only an AppLog2-enabled run with a whitelisted package uses the counter alone
     * and the current time. A zero target yields infinity or NaN. The session is returned after
     * refresh().
     */
    public final UsageSession createUsageItem(OfferRecord taskItem, MatterEntity record, boolean usageStatsEnabled, UsageStats usageStats) {
        Preconditions2.checkParameterNotNull(taskItem, Strings2.decode(""));
        Preconditions2.checkParameterNotNull(record, Strings2.decode(""));
        ActionCallbacks.Status sourceType = ActionCallbacks.Status.DEFAULT;
        float progressRatio = 0.0F;
        int durationInSeconds = 0;
        long lastTimestamp = 0L;

        if (usageStatsEnabled) {
            if (usageStats != null) {
                long totalMs = usageStats.getTotalTimeInForeground();
                if (AppLog2.isEnabled()) {
                    totalMs += MmkvCounter.INSTANCE.getCounter(taskItem.getId()) * 1000;
                }

                usageStats.getFirstTimeStamp();
                progressRatio = totalMs / (record.getTaskTargetSecond() * 1000.0F);
                durationInSeconds = (int) (totalMs / 1000);
                lastTimestamp = usageStats.getLastTimeUsed();

            } else {
                if (AppLog2.isEnabled()) {
                    if (FilterRules.isWhitelistEnabled() && FilterRules.getWhitelist().contains(taskItem.getPackageName())) {
                        long counterMs = MmkvCounter.INSTANCE.getCounter(taskItem.getId()) * 1000;
                        progressRatio = counterMs / (record.getTaskTargetSecond() * 1000.0F);
                        durationInSeconds = (int) (counterMs / 1000);
                        lastTimestamp = System.currentTimeMillis();
                    }
                }
            }
        }

        return new UsageSession(sourceType, taskItem, record, progressRatio, durationInSeconds, lastTimestamp, usageStatsEnabled, usageStats, 0L, 0, 0, false, 3840, null).refresh();
    }

    /**
     * Pays out the finished stage and moves the record on. The reward is recorded, then submitted
     * with the total play time read afterwards.
     */
    public final UsageSession refreshUsageItem(UsageSession session) {
        Preconditions2.checkParameterNotNull(session, Strings2.decode(""));
        MatterEntity record = session.getSettings();
        OfferRecord entry = session.getTaskItem();

        // Process reward tier 1
        PlaybackPrefs prefs = PlaybackPrefs.instance;
        PlaybackPrefs.recordPlaybackCount$default(prefs, record.getReward(), 0, 0L, false, 14, null);
        TokensRecord tokensMeta = new TokensRecord(0, 1, 0L, 0, 0, null, 61, null);
        tokensMeta.setTokens(record.getReward());
        tokensMeta.setText(Strings2.decode("") + entry.getId() + "_" + entry.getTitle() + "_" + record.getTaskId() + "]");
        tokensMeta.setAmount(prefs.getTotalPlayTime());
        EventSyncManager.INSTANCE.submitEvent(tokensMeta);

        // Process reward tier 2
        int rewardGold = record.getRewardT2();
        // A positive second-tier reward is recorded and submitted the same way, carrying the total
        // play count.
        if (rewardGold > 0) {
            PlaybackPrefs.recordPlaybackTime$default(prefs, rewardGold, 0, 0L, false, 14, null);
            TokensRecord goldMeta = new TokensRecord(0, 2, 0L, 0, 0, null, 61, null);
            goldMeta.setTokens(rewardGold);
            goldMeta.setText(Strings2.decode("") + entry.getId() + "_" + entry.getTitle() + "_" + record.getTaskId() + "]");
            goldMeta.setAmount(prefs.getTotalPlayCount());
            EventSyncManager.INSTANCE.submitEvent(goldMeta);
        }

        // Prepare next reward stage
        record.resetTask();
        // The next entry is searched from the record's task id as it stands after resetTask; when
        // none remains, the task id just goes up by one with zeroed values.
        PlanItem nextPlan = findNextItemAfter(record.getTaskId());
        int nextTaskId;
        int nextOffsetY;
        int nextFlags;
        int firstRatio;
        int planOffset;
        if (nextPlan != null) {
            Pair2<Integer, Integer> ratios = computeRatiosForItem(entry, nextPlan);
            nextTaskId = nextPlan.getOffsetX();
            nextOffsetY = nextPlan.getOffsetY();
            nextFlags = nextPlan.getFlags();
            firstRatio = ratios.getFirst();
            planOffset = ratios.getSecond();
        } else {
            nextTaskId = record.getTaskId() + 1;
            nextOffsetY = 0;
            nextFlags = 0;
            firstRatio = 0;
            planOffset = 0;
        }

        record.updateTask(nextTaskId, nextOffsetY, nextFlags, firstRatio, planOffset);
        ItemRegistry.instance.update(record);

        // Without a further plan entry the record is still saved, but no session is returned.
        if (nextPlan == null) {
            return null;
        }

        // Create refreshed item
        UsageStats usageStats = UsageStatsHelper.INSTANCE.findStatsForPackage(entry.getPackageName());
        // The new session keeps the old session's active flag and uses fresh stats for the
        // package.
        return createUsageItem(entry, record, session.isActive(), usageStats);
    }

    /**
     * Registers on the shared store, creating it if needed; dispatchUpdate from
     * notifyAllTaskChange reaches these observers.
     */
    public final void addStoreListener(ObserverRegistry.Observer2 listener) {
        Preconditions2.checkParameterNotNull(listener, Strings2.decode(""));
        getStore().addObserver(listener);
    }

    /**
     * Creates the store as well if it does not exist yet.
     */
    public final void removeStoreListener(ObserverRegistry.Observer2 listener) {
        Preconditions2.checkParameterNotNull(listener, Strings2.decode(""));
        getStore().removeObserver(listener);
    }

    /**
     * Uses the offer id as the id and the item's price ratio as the duration factor;
     * refreshUsageItem calls it for the next stage.
     */
    public final Pair2<Integer, Integer> computeRatiosForItem(OfferRecord item, PlanItem planItem) {
        Preconditions2.checkParameterNotNull(item, Strings2.decode(""));
        Preconditions2.checkParameterNotNull(planItem, Strings2.decode(""));
        return computeRatios(item.getId(), item.getPriceRatio(), planItem);
    }
}
