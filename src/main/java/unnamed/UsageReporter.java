/*
 * Builds and sends usage reports and flushes two repositories at intervals. sendUsageReport joins
 * the types of the given events, lists those with empty referrers, adds the types of events copied
 * from TaskListRepository along with its stored config, and enqueues all of it as one request.
 * Loading the class registers the single INSTANCE with ForegroundTicker and FeedbackMailHelper.
 * onTick then logs the elapsed time and flushes the stores at most once every ten minutes.
 */
package unnamed;

import java.util.List;

public final class UsageReporter implements
    ForegroundTicker.TickListener,
    ConfigListener {

    public static final UsageReporter INSTANCE = new UsageReporter();

    private static String reportPrefix = StringDecoder2.decode("");
    /**
     * Starts at 0, so the first tick always passes the interval check.
     */
    private static long lastReportTime;

    static {
        ForegroundTicker.INSTANCE.addPersistentListener(INSTANCE);
        FeedbackMailHelper.INSTANCE.saveConfig(INSTANCE);
    }

    private UsageReporter() {
    }

    public final void sendUsageReport(List<TrackedEvent> events) {
        Intrinsics.checkNotNullParameter(events, StringDecoder2.decode(""));

        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilder2 = new StringBuilder();

        for (TrackedEvent event : events) {
            int index = events.indexOf(event);
            if (index != 0) {
                stringBuilder.append(StringDecoder2.decode(""));
            }
            stringBuilder.append(event.getType());

            // Types of events with an empty referrer are collected a second time, each followed by
            // a separator.
            if (event.isReferrerEmpty()) {
                stringBuilder2.append(event.getType());
                stringBuilder2.append(StringDecoder2.decode(""));
            }
        }
        String emptyReferrerTypes = stringBuilder2.toString();
        Intrinsics.checkNotNullExpressionValue(emptyReferrerTypes, StringDecoder2.decode(""));
        if (emptyReferrerTypes.length() > 0) {
            // drop the trailing separator
            if (kotlin.text.StringsKt.endsWith(emptyReferrerTypes, StringDecoder2.decode(""), false)) {
                int endIndex = emptyReferrerTypes.length() - 1;
                emptyReferrerTypes = emptyReferrerTypes.substring(0, endIndex);
                Intrinsics.checkNotNullExpressionValue(emptyReferrerTypes, StringDecoder2.decode(""));
            }
        }

        StringBuilder stringBuilder3 = new StringBuilder();

        try {
            List<TrackedEvent> storedEvents = TaskListRepository.INSTANCE.copyItems();
            if (!storedEvents.isEmpty()) {
                for (TrackedEvent storedEvent : storedEvents) {
                    stringBuilder3.append(StringDecoder2.decode(""));
                    stringBuilder3.append(storedEvent.getType());
                }
            }
        } catch (Exception e) {
            // a failed read still sends what was collected so far
        } finally {
            // drop the leading separator
            if (stringBuilder3.length() > 0) {
                // Runs in finally so the leading separator is removed even when copying the stored
                // events throws.
                stringBuilder3.deleteCharAt(0);
            }
        }

        // The request carries the joined types as its event name, a number value of 1 and three
        // string parameters, and is then queued with enqueue.
        EventBuilder request = RequestFactoryKt.createRequest(StringDecoder2.decode(""));

        String eventTypes = stringBuilder.toString();

        String storedTypesKey = StringDecoder2.decode("");

        ((EventBuilder) request.setEventTypeName(eventTypes).setNumberValue(1)
                .putString(storedTypesKey, stringBuilder3.toString())
                .putString(StringDecoder2.decode(""), TaskListRepository.INSTANCE.getStoredConfig())
                .putString(StringDecoder2.decode(""), emptyReferrerTypes)).enqueue();
    }

    @Override
    public void reload(int id, boolean enabled) {

    }

    @Override
    public void onTick(boolean active) {
        long now = System.currentTimeMillis();
        // elapsed is taken before the check, so on the first tick it equals the whole clock value.
        long elapsed = now - lastReportTime;
        // report at most once every ten minutes
        if (now - lastReportTime < (long)(10 * 60 * 1000)) {
            return;
        }
        String namePair = StringDecoder2.decode("");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(reportPrefix);
        String stringPair = StringDecoder2.decode("");
        stringBuilder.append(stringPair);
        long seconds = elapsed / 1000L;
        // Example: 660,000 ms since the last report logs 660 seconds.
        stringBuilder.append(seconds);
        String message = stringBuilder.toString();
        AppLog.logDebugPair(namePair, message);
        // Updated before flushing, so the next flush still waits ten minutes even if flushStores
        // throws.
        lastReportTime = now;
        this.flushStores();
    }

    private final void flushStores() {
        // The task list report is submitted before the synced items are synced.
        TaskListRepository.INSTANCE.submitReport();
        SyncedItemRepository.INSTANCE.syncItems();
    }
}
