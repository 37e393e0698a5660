/*
 * Measures elapsed wall-clock milliseconds across one or more start/stop intervals and reports
 * them in a TimeUnit. start records a caller-given start time and sets running. stop folds the
 * open interval into elapsedMillis. Readings taken while running add the open interval on the fly.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public class Stopwatch {
    private long startTime;
    private long elapsedMillis;
    private boolean running = false;
    private TimeUnit timeUnit;

    public Stopwatch( TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
        this.elapsedMillis = 0;
    }

    private static int checkEnabled() {
        return 1;
    }

    /**
     * While running, the result is now minus startTime plus the banked total; for example, 500 ms
     * banked and a start 200 ms ago give 700.
     */
    private long currentElapsedMillis() {
        checkEnabled();
        return running
                ? System.currentTimeMillis() - startTime + elapsedMillis
                : elapsedMillis;
    }

    /**
     * Divides the millisecond total down the unit chain; for example, 90000 ms gives 90 for
     * SECONDS and 1.5 for MINUTES.
     */
    public float elapsedIn( TimeUnit timeUnit) {
        checkEnabled();
        float totalMillis = currentElapsedMillis();
        try {
            return (float) ((timeUnit == TimeUnit.MILLISECONDS)
                    ? (float) totalMillis
                    : (float) ((timeUnit == TimeUnit.SECONDS)
                    ? (totalMillis / 1000) :
                    (float) ((timeUnit == TimeUnit.MINUTES)
                            ? (totalMillis / 1000 / 60)
                     : (float) ((timeUnit == TimeUnit.HOURS)
                                    ? (totalMillis / 1000 / 60 / 60)
                                    : (float) ((timeUnit == TimeUnit.DAYS)
                                            ? (totalMillis / 1000 / 60 / 60 / 24)
                                            : totalMillis)))));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    private static int checkValid() {
        return 1;
    }

    /**
     * startTime must come from the System.currentTimeMillis clock, because readings subtract it
     * from that clock; calling start again without stop replaces startTime and drops the open
     * interval.
     */
    public void start( long startTime) {
        checkValid();
        this.startTime = startTime;
        this.running = true;
    }

    public void stop() {
        checkReady();
        elapsedMillis = currentElapsedMillis();
        running = false;
    }

    private static int checkReady() {
        return 1;
    }

    /**
     * The cast truncates toward zero, so 1.9 units reads as 1.
     */
    public long elapsedCount() {
        checkReady();
        return (long) elapsedInUnit();
    }

    public float elapsedInUnit() {
        checkValid();
        return elapsedIn(timeUnit);
    }
}
