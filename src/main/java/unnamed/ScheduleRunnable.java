/*
 * Runnable that captures a Scheduler with a start time, duration and flags, and passes all four to
 * Scheduler.runScheduled when run.
 */
package unnamed;

public final class ScheduleRunnable implements Runnable {
    public final Scheduler owner;
    public final long startTime;
    public final long duration;
    public final int flags;

    public ScheduleRunnable(Scheduler owner, long startTime, long duration, int flags) {
        this.owner = owner;
        this.startTime = startTime;
        this.duration = duration;
        this.flags = flags;
    }

    @Override
    public final void run() {
        // The fields are final, so every run passes the same four values.
        Scheduler.runScheduled(this.owner, this.startTime, this.duration, this.flags);
    }
}
