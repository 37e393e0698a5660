/*
 * Sends a batch of four tracking requests from a background thread when the network changes or
 * report is called. Only one batch runs at a time, and batches are at least three seconds apart.
 * The singleton registers itself as a network listener when the class loads. report checks and
 * sets the shared reporting flag and lastReportTime, then hands sendReport to ThreadDispatcher,
 * whose finally block clears the flag. Each request carries a status code, the event type, the
 * default time-zone id and the time from TimeKeeper.
 */
package unnamed;

import com.callevex.resea.MainApp;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class AnalyticsReporter implements LogListener {
    public static final AnalyticsReporter INSTANCE = new AnalyticsReporter();
    /**
     * True while a batch is queued or being sent; report sets it and only sendReport's finally
     * block clears it.
     */
    private static final AtomicBoolean reporting = new AtomicBoolean(false);
    /**
     * Wall-clock time of the last accepted report, 0 until the first one.
     */
    private static final AtomicLong lastReportTime = new AtomicLong(0L);
    private static final ValueSupplier stateHolder = ConfigFactory.create(ReporterStateHolder.INSTANCE);
    private static final ValueSupplier configHolder = ConfigFactory.create(ReporterConfigHolder.INSTANCE);

    private AnalyticsReporter() {
    }

    static {
        // Runs during class initialization, so network callbacks can arrive as soon as INSTANCE is
        // first used.
        NetworkUtils.registerListener(INSTANCE);
    }

    private final long currentMillis() {
        return TimeKeeper.instance.getCurrentMillis();
    }

    private static final void sendReport(int version) {
        try {
            MainApp instance = MainApp.companion.getInstance();
            AnalyticsReporter reporter = INSTANCE;
            String timeZoneId = reporter.getTimeZoneId();
            // All four requests share this one time-zone id and this one timestamp, taken before
            // any request is sent.
            long currentMillis = reporter.currentMillis();
            // Without a MainApp instance nothing is sent, but the finally block still clears the
            // flag.
            if (instance != null) {
                int configValue = reporter.getConfig().resolve(instance).getCode();
                RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                        .setValue(configValue)
                        .setEventType(version)
                        .addParam(StringDecoder2.decode(""), timeZoneId)
                        .addLongParam(StringDecoder2.decode(""), currentMillis)
                        .send();
                int stateValue = reporter.getState().resolve(instance).getCode();
                RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                        .setValue(stateValue)
                        .setEventType(version)
                        .addParam(StringDecoder2.decode(""), timeZoneId)
                        .addLongParam(StringDecoder2.decode(""), currentMillis)
                        .send();
                int detectionLevel = EmulatorDetector.getDetectionLevel();
                // Maps the detector level: 0 gives failure, 1 gives success and any other value
                // gives cancelled; StatusProbe's level below uses the same mapping.
                StatusCode it = detectionLevel == 0 ? StatusCode.companion.getFailure() : detectionLevel == 1 ? StatusCode.companion.getSuccess() : StatusCode.companion.getCancelled();
                RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                        .setValue(it.getCode())
                        .setEventType(version)
                        .addParam(StringDecoder2.decode(""), timeZoneId)
                        .addLongParam(StringDecoder2.decode(""), currentMillis)
                        .send();
                int probeLevel = StatusProbe.getLevel();
                it = probeLevel == 0 ? StatusCode.companion.getFailure() : probeLevel == 1 ? StatusCode.companion.getSuccess() : StatusCode.companion.getCancelled();
                RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                        .setValue(it.getCode())
                        .setEventType(version)
                        .addParam(StringDecoder2.decode(""), timeZoneId)
                        .addLongParam(StringDecoder2.decode(""), currentMillis)
                        .send();
            }
        } catch (Throwable throwable) {
        } finally {
            // Errors while building or sending are swallowed. Clearing the flag here lets the next
            // report through; if it stayed set, every later report would return early.
            reporting.set(false);
        }
    }

    /**
     * Falls back from TimeZone's default id to the Calendar instance's zone, and returns an empty
     * string if both lookups throw.
     */
    private final String getTimeZoneId() {
        try {
            String id = TimeZone.getDefault().getID();
            Intrinsics.checkNotNullExpressionValue(id, StringDecoder2.decode(""));
            return id;
        } catch (Throwable t) {
            try {
                String id = Calendar.getInstance()
                        .getTimeZone()
                        .getID();
                Intrinsics.checkNotNullExpressionValue(id, StringDecoder2.decode(""));
                return id;
            } catch (Throwable throwable) {
                return "";
            }
        }
    }

    public final ModeResolver getConfig() {
        return (ModeResolver) stateHolder.getValue();
    }

    public final StateResolver getState() {
        return (StateResolver) configHolder.getValue();
    }

    public final void report(int eventType) {
        // A call made while a batch is pending is dropped, not queued.
        if (reporting.get()) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        long last = lastReportTime.get();
        // Skip reports less than 3 seconds apart
        if (last > 0 && StrictMath.abs(currentTime - last) < 3000) {
            // Example: with last at 10000 and now at 12500 the gap is 2500, so the call returns;
            // at 13000 it goes ahead. abs also rejects a clock that moved back by less than 3
            // seconds, and a last of 0 lets the first call through.
            return;
        }
        // Both values are set before dispatch so later calls see the pending batch.
        lastReportTime.set(currentTime);
        reporting.set(true);
        ThreadDispatcher.runInBackground(() -> sendReport(eventType));
    }


    @Override
    public void onNetworkChanged(boolean b, String s) {
        // Every network change reports event type 3 whatever the arguments, under the same
        // throttle.
        report(3);
    }
}
