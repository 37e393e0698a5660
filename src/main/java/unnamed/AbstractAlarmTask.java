/*
 * Holds the settings of a schedulable task (name, label, start time, repeat interval, enabled
 * flag, pending intent, retry count and state) behind plain getters and setters. The work itself
 * is left to subclasses through run. Fields are only read back through their getters, and nothing
 * in this class acts on them.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;

public abstract class AbstractAlarmTask {

    private String label = null;
    /**
     * Protected so subclasses can reach the context passed to the constructor, for example inside
     * run.
     */
    protected Context context;
    /**
     * Private and set only by the constructor, so getRetryCount returns 0 for every instance.
     */
    private int retryCount = 0;
    private String name;
    private long startTime;
    /**
     * Starts at Marker3.FIRST and has no setter; being private, no subclass can change it either,
     * so getState always returns that value.
     */
    private Marker3 state;
    private PendingIntent pendingIntent;
    private long intervalMillis;
    private boolean enabled;

    /**
     * Puts every field except name and pendingIntent into a known default; those two stay null
     * until setName and setPendingIntent are called.
     */
    public AbstractAlarmTask(Context context) {
        startTime = 0L;
        intervalMillis = 0L;
        enabled = false;
        label = null;
        retryCount = 0;
        state = Marker3.FIRST;
        this.context = context;
    }

    private static int checkIdle() {
        return 1;
    }

    public String getName() {
        checkIdle();
        return name;
    }

    private static int checkActive() {
        return 1;
    }

    public long getStartTime() {
        checkActive();
        return startTime;
    }

    public PendingIntent getPendingIntent() {
        checkActive();
        return pendingIntent;
    }

    public boolean isEnabled() {
        checkActive();
        return enabled;
    }

    public void setName(String name) {
        checkIdle();
        this.name = name;
    }

    public void setLabel(String label) {
        checkActive();
        this.label = label;
    }

    public abstract void run();

    public void setIntervalMillis(long intervalMillis) {
        checkActive();
        this.intervalMillis = intervalMillis;
    }

    public void setStartTime(long startTime) {
        checkActive();
        this.startTime = startTime;
    }

    public void setEnabled(boolean enabled) {
        checkIdle();
        this.enabled = enabled;
    }

    public Marker3 getState() {
        checkIdle();
        return state;
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        checkIdle();
        this.pendingIntent = pendingIntent;
    }

    /**
     * After this call getPendingIntent returns null until setPendingIntent is called again.
     */
    public void clearPendingIntent() {
        checkIdle();
        pendingIntent = null;
    }

    public int getRetryCount() {
        checkIdle();
        return retryCount;
    }

    public long getIntervalMillis() {
        checkIdle();
        return intervalMillis;
    }

    public String getLabel() {
        checkActive();
        return label;
    }
}
