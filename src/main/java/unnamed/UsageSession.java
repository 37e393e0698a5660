package unnamed;

import android.app.usage.UsageStats;

/**
 * One row of the "My apps" list: an installed task app (its OfferRecord), the task record it is at
 * (MatterEntity: target seconds, rewards), how long it was used (count, in seconds) and the share of
 * the target reached (progress). While a next stage waits to open (enabled), duration is the time it
 * opens and attempts/index are its rewards.
 */
public final class UsageSession {
    private ActionCallbacks.Status state;
    private final OfferRecord taskItem;
    private MatterEntity settings;
    private float progress;
    private int count;
    private final long startTime;
    private boolean active;
    private final UsageStats usageStats;
    private long duration;
    private int attempts;
    private int index;
    private boolean enabled;

    public UsageSession(ActionCallbacks.Status state, OfferRecord taskItem, MatterEntity settings, float progress,
                        int count, long startTime, boolean active, UsageStats usageStats, long duration, int attempts,
                        int index, boolean enabled) {
        this.state = state;
        this.taskItem = taskItem;
        this.settings = settings;
        this.progress = progress;
        this.count = count;
        this.startTime = startTime;
        this.active = active;
        this.usageStats = usageStats;
        this.duration = duration;
        this.attempts = attempts;
        this.index = index;
        this.enabled = enabled;
    }

    // Kotlin default arguments: bit 256 duration, 512 attempts, 1024 index, 2048 enabled
    public UsageSession(ActionCallbacks.Status state, OfferRecord taskItem, MatterEntity settings, float progress,
                        int count, long startTime, boolean active, UsageStats usageStats, long duration, int attempts,
                        int index, boolean enabled, int mask, Object marker) {
        this(state, taskItem, settings, progress, count, startTime, active, usageStats,
                (mask & 256) != 0 ? 0L : duration, (mask & 512) != 0 ? 0 : attempts,
                (mask & 1024) != 0 ? 0 : index, (mask & 2048) == 0 && enabled);
    }

    /** Sets the row's state from its progress: the reward is due once the target time is reached. */
    public final UsageSession refresh() {
        if (state != ActionCallbacks.Status.FINISHED) {
            state = progress >= 1.0f ? ActionCallbacks.Status.READY : ActionCallbacks.Status.DEFAULT;
        }
        return this;
    }

    public final ActionCallbacks.Status getState() {
        return state;
    }

    public final OfferRecord getTaskItem() {
        return taskItem;
    }

    public final OfferRecord getOffer() {
        return taskItem;
    }

    public final OfferRecord getTask() {
        return taskItem;
    }

    public final MatterEntity getSettings() {
        return settings;
    }

    public final OfferRecord getRecord() {
        return taskItem;
    }

    public final void setSettings(MatterEntity settings) {
        this.settings = settings;
    }

    /** Reward of the stage (first kind). */
    public final int getSettingsTotal() {
        return settings.getReward();
    }

    /** Reward of the stage (second kind, 0 if none). */
    public final int getSettingsMode() {
        return settings.getRewardT2();
    }

    public final int getAppCode() {
        return taskItem.getId();
    }

    public final String getAppLabel() {
        return taskItem.getPackageName();
    }

    public final String getAppName() {
        return taskItem.getTitle();
    }

    /** The app's icon address. */
    public final String getId() {
        return taskItem.getIcon();
    }

    public final float getProgress() {
        return progress;
    }

    public final void setProgress(float progress) {
        this.progress = progress;
        refresh();
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final boolean isActive() {
        return active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final UsageStats getUsageStats() {
        return usageStats;
    }

    public final long getDuration() {
        return duration;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final int getAttempts() {
        return attempts;
    }

    public final void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // Reports of the row: shown, clicked, reward collected.
    public final void save() {
        ExposureReporter.INSTANCE.reportExposureOnce(this);
    }

    public final void cancel() {
        ExposureReporter.INSTANCE.reportClickOnce(this);
    }

    public final void commit() {
        ExposureReporter.INSTANCE.reportExposure(this);
        state = ActionCallbacks.Status.FINISHED;
    }
}
