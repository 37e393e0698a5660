/*
 * Measures time spent in the foreground as a session, driven by LifecycleHub callbacks; the
 * eagerly created singleton sets itself as the hub's listener. onForeground records where the
 * current stretch started and resets the session after a long enough background gap. onBackground
 * adds each stretch longer than minDuration to the totals and may report it. SessionReport.toJson
 * takes a snapshot of these durations together with per-event counters from SessionCounters, and
 * applyConfig replaces the thresholds after a successful config load in AdLoadTask.
 */
package sg.bigo.ads.controller.ui;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import sg.bigo.ads.api.model.SessionSettings;
import sg.bigo.ads.common.lifecycle.LifecycleHub;
import sg.bigo.ads.core.report2.AdEventReporter;

import unnamed.StringDecoder2;

public final class SessionTimer implements LifecycleHub.Listener {
    private static final SessionTimer instance = new SessionTimer();

    /**
     * Gates reportPairTimes in onBackground; false until applyConfig sets it.
     */
    public boolean reportEnabled = false;

    /**
     * Milliseconds (5000 = 5 s); a stretch must be strictly longer than this to count, both in
     * onBackground and in getCurrentDuration.
     */
    long minDuration = 5000;

    /**
     * 21600000 ms = 6 hours; a background gap at least this long starts a new session, and a value
     * of 0 or less turns resets off.
     */
    private long resetInterval = 21600000;

    /**
     * Sum of the counted stretches that ended in the current session; it is cleared on a session
     * reset.
     */
    long totalDuration = 0;

    /**
     * The latest counted stretch; toJson falls back to it while the current stretch is still too
     * short.
     */
    long lastDuration = 0;

    @NonNull
    public final SessionReport report = new SessionReport();

    private boolean inForeground;

    /**
     * Start of the current stretch, 0 while in the background; getCurrentDuration subtracts it
     * from elapsedRealtime.
     */
    private long foregroundStart;

    /**
     * endTime of the last background callback; it stays 0 until the first one arrives, so the
     * first foreground can't reset the session.
     */
    private long backgroundTime;

    /**
     * An inner class so that it can read and update the timer's durations; its three timestamps
     * are wall-clock milliseconds.
     */
    public final class SessionReport {

        final long createdAt = System.currentTimeMillis();

        long foregroundAt = System.currentTimeMillis();

        long sessionStart = System.currentTimeMillis();

        /**
         * Builds the snapshot and changes state while doing so. A long enough current stretch is
         * stored as lastDuration, and each counter that matches the foreground flag is raised,
         * with its value before the increase written out. Example: with a 5000 ms minimum, 3 s
         * into the foreground the shorter stretch reads as 0, so lastDuration is reported. A
         * JSONException yields whatever fields were already written.
         */
        public final String toJson(String eventCode) {
            JSONObject json = new JSONObject();
            try {
                json.putOpt(StringDecoder2.decode(""), Long.valueOf(this.sessionStart));
                json.putOpt(StringDecoder2.decode(""), Long.valueOf(SessionTimer.this.getCurrentDuration() + SessionTimer.this.totalDuration));
                long duration = SessionTimer.this.getCurrentDuration();
                if (duration > SessionTimer.this.minDuration) {
                    SessionTimer.this.lastDuration = duration;
                } else {
                    duration = SessionTimer.this.lastDuration;
                }
                json.putOpt(StringDecoder2.decode(""), Long.valueOf(duration));
                SessionCounters sessionCounters = SessionCounters.getInstance();
                SessionCounters.Counters counters = sessionCounters.getCounters(eventCode);
                json.putOpt(StringDecoder2.decode(""), Long.valueOf(sessionCounters.foreground ? counters.first.getAndAdd(1) : counters.first.get()));
                SessionCounters sessionCounters2 = SessionCounters.getInstance();
                SessionCounters.Counters counters2 = sessionCounters2.getCounters(eventCode);
                json.putOpt(StringDecoder2.decode(""), Long.valueOf(!sessionCounters2.foreground ? counters2.second.getAndAdd(1) : counters2.second.get()));
                SessionCounters sessionCounters3 = SessionCounters.getInstance();
                SessionCounters.Counters counters3 = sessionCounters3.getCounters(eventCode);
                json.putOpt(StringDecoder2.decode(""), Long.valueOf(sessionCounters3.foreground ? counters3.third.getAndAdd(1) : counters3.third.get()));
                // 1 while in the foreground, 2 otherwise.
                json.putOpt(StringDecoder2.decode(""), Long.valueOf(SessionTimer.this.inForeground ? 1 : 2));
            } catch (JSONException unused) {
            }
            return json.toString();
        }
    }

    private SessionTimer() {
        // Replaces whatever listener the hub held, so this singleton becomes its only receiver.
        LifecycleHub.getInstance().listener = this;
    }

    public static SessionTimer getInstance() {
        return instance;
    }

    @Override // sg.bigo.ads.common.lifecycle.LifecycleHub.Listener
    public final void onBackground(boolean flag, long startTime, long endTime, long timestamp) {
        this.inForeground = false;
        this.backgroundTime = endTime;
        this.foregroundStart = 0;
        long duration = endTime - startTime;
        if (duration > 0 && duration > this.minDuration) {
            this.totalDuration += duration;
            this.lastDuration = duration;
            if (this.reportEnabled) {
                AdEventReporter.reportPairTimes(flag ? 1 : 2, timestamp, duration);
            }
        }
        SessionCounters.getInstance().setForeground(false);
    }

    @Override // sg.bigo.ads.common.lifecycle.LifecycleHub.Listener
    public final void onForeground(long elapsed, long timestamp) {
        this.inForeground = true;
        this.foregroundStart = elapsed;
        this.report.foregroundAt = timestamp;
        long interval = this.resetInterval;
        if (interval > 0) {
            long lastBackground = this.backgroundTime;
            // A long enough stay in background starts a new session
            if (lastBackground > 0 && elapsed - lastBackground >= interval) {
                this.totalDuration = 0L;
                this.lastDuration = 0L;
                this.report.sessionStart = System.currentTimeMillis();
                SessionCounters.getInstance().counters.clear();
            }
        }
        // Gives the session a start time if it is still zero.
        if (this.report.sessionStart == 0) {
            this.report.sessionStart = System.currentTimeMillis();
        }
        SessionCounters.getInstance().setForeground(true);
    }

    /**
     * All three values are replaced as given; nothing checks them.
     */
    public final void applyConfig(SessionSettings sessionSettings) {
        this.reportEnabled = sessionSettings.isReportEnabled();
        this.minDuration = sessionSettings.getMinDuration();
        this.resetInterval = sessionSettings.getResetInterval();
    }

    /**
     * Returns 0 in the background or while the stretch is not above minDuration. Example: start
     * 100000, now 103000, minimum 5000 gives 0; at now 110000 it gives 10000.
     */
    final long getCurrentDuration() {
        long start = this.foregroundStart;
        long result = 0;
        if (start > 0) {
            long elapsedRealtime = SystemClock.elapsedRealtime() - start;
            if (elapsedRealtime > 0 && elapsedRealtime > this.minDuration) {
                result = elapsedRealtime;
            }
        }
        return result;
    }
}
