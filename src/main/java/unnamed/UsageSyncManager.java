/*
 * Keeps cached offer records in step with device usage stats. Loading the class registers the
 * singleton as a persistent ForegroundTicker listener; ticks at least ten minutes apart reload
 * usage items and sync them, and scheduleSync posts a sync through the ticker. A sync keeps
 * sessions whose records are task-cached, refreshes counts from active sessions, enqueues changed
 * records and writes each back to the registry.
 */
package unnamed;

import android.app.usage.UsageStats;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UsageSyncManager implements ForegroundTicker.TickListener {
    
    private static String TAG = StringDecoder2.decode("");

    public static final UsageSyncManager INSTANCE = new UsageSyncManager();

    /**
     * Epoch millis of the last sync, shared by tick and posted syncs; it starts at zero, so the
     * first tick syncs.
     */
    private static long lastSyncMillis;

    private UsageSyncManager() { }

    static {
        ForegroundTicker.INSTANCE.addPersistentListener(INSTANCE);
    }

    private static final void updateRecordsAsync(List<UsageSession> usageSessions) {
        Intrinsics.checkNotNullParameter(usageSessions, StringDecoder2.decode(""));
        INSTANCE.syncRecords(usageSessions);
    }

    /**
     * Returns launch count and foreground minutes, both zero for null stats. With AppLog2 enabled
     * the counter is added as seconds: 150000 ms plus counter 30 gives 180000 ms, which truncates
     * to 3 minutes.
     */
    private final Pair2<Integer, Long> calculateUsage(int countIndex, UsageStats usageStats, String packageName) {
        long totalMinutes;
        Long usageTime = 0L;
        if (usageStats == null) {
            totalMinutes = usageTime;
        } else {
            usageTime = usageStats.getTotalTimeInForeground();
            if (AppLog2.isEnabled()) {
                usageTime += MmkvCounter.INSTANCE.getCounter(countIndex) * 1000;
            }

            totalMinutes = usageTime / (60L * 1000);
            AppLog2.debug(StringDecoder2.decode(""), TAG + " " + packageName + StringDecoder2.decode("") + usageStats.getTotalTimeInForeground() + StringDecoder2.decode("") + totalMinutes + StringDecoder2.decode(""));
        }

        return Pairs.of(usageStats == null ? 0 : usageStats.mLaunchCount, totalMinutes);
    }

    /**
     * Sends one request with the record's id, install day, installer, foreground minutes and ad
     * type.
     */
    private final void saveRecord(OfferRecord record) {
        RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                .setEventTypeNumber(record.getId())
                .setNumberValue(record.getInstallDay())
                .putString(StringDecoder2.decode(""), record.getInstaller())
                .putNumber(StringDecoder2.decode(""), record.getForegroundMinute())
                .putString(StringDecoder2.decode(""), record.getAdType()).enqueue();
    }

    private final void syncRecords(List<UsageSession> usageSessions) {
        // An empty list skips the work but lastSyncMillis is still updated.
        if (!usageSessions.isEmpty()) {
            ArrayList validSessions = new ArrayList();

            for (UsageSession session : usageSessions) {
                if (DownloadTasksKt.isTaskCached(session.getRecord())) {
                    validSessions.add(session);
                }
            }

            Iterator iterator = ((ArrayList)validSessions).iterator();
            while (iterator.hasNext()) {
                UsageSession session = (UsageSession)iterator.next();
                ItemRegistry2 registry = ItemRegistry2.instance;
                // The record is re-read by id, so updates apply to the registry's current copy;
                // unknown or no-longer-cached ids are skipped.
                OfferRecord updateRecord = registry.findById(session.getRecord().getId());
                if (updateRecord != null && DownloadTasksKt.isTaskCached(updateRecord)) {
                    String taskName = DownloadTasksKt.getTaskName(updateRecord);
                    long cachedDate = DownloadTasksKt.getTaskTimestamp(updateRecord);
                    int cachedDay = DownloadTasksKt.getTaskStatus(updateRecord);
                    int launchCount = updateRecord.getLaunchCount();
                    int foregroundMin = updateRecord.getForegroundMinute();
                    // Inactive sessions keep the stored launch count and minutes, so only install
                    // day, installer or time differences can cause a save.
                    if (session.isActive()) {
                        Pair2<Integer, Long> usage = INSTANCE.calculateUsage(updateRecord.getId(),
                                session.getUsageStats(), updateRecord.getPackageName());
                        launchCount = ((Number)usage.getFirst()).intValue();
                        foregroundMin = (int)((Number)usage.getSecond()).longValue();
                    }

                    // When every field matches the cached task values nothing is sent, though the
                    // record is still written back below.
                    if (updateRecord.getInstallDay() == cachedDay && TextUtils.equals(updateRecord.getInstaller(), taskName)
                            && updateRecord.getInstallTime() == cachedDate
                            && updateRecord.getLaunchCount() == launchCount
                            && updateRecord.getForegroundMinute() == foregroundMin) {
                        AppLog2.debug(StringDecoder2.decode(""), TAG + StringDecoder2.decode("") + updateRecord);
                    } else {
                        // Install day is recomputed only when the cached timestamp is later than
                        // the record's install time.
                        if (cachedDate > updateRecord.getInstallTime()) {
                            updateRecord.setInstallDay(FilterRules
                                    .daysSinceMillis(updateRecord.getInstallTime()));
                        }

                        updateRecord.setLaunchCount(launchCount);
                        updateRecord.setForegroundMinute(foregroundMin);
                        AppLog2.debug(StringDecoder2.decode(""), TAG + StringDecoder2.decode("") + updateRecord);
                        INSTANCE.saveRecord(updateRecord);
                    }

                    registry.replaceItem(updateRecord);
                }
            }
        }

        lastSyncMillis = System.currentTimeMillis();
    }

    public final boolean scheduleSync(List<UsageSession> usageSessions) {
        Intrinsics.checkNotNullParameter(usageSessions, StringDecoder2.decode(""));
        return ForegroundTicker.INSTANCE.post( () -> updateRecordsAsync(usageSessions) );
    }

    @Override
    public void onTick(boolean isFast) {
        long currentTime = System.currentTimeMillis();
        // 60 × 10 × 1000 = 600000 ms; lastSyncMillis is set before syncing and again inside
        // syncRecords.
        if (currentTime - lastSyncMillis >= 60L * 10 * 1000) {
            lastSyncMillis = currentTime;
            syncRecords(RangeSampler.instance.loadUsageItems());
        }
    }
}
