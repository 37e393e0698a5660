package unnamed;

/** Something that runs a job at a planned time (see ScheduleRunnable). */
public abstract class Scheduler {
    protected abstract void onScheduled(long startTime, long duration, int flags);

    public static void runScheduled(Scheduler owner, long startTime, long duration, int flags) {
        owner.onScheduled(startTime, duration, flags);
    }
}
