/*
 * Captures six values when built and, when run, hands them unchanged to RangeSampler.logStats.
 * This lets the stats call be queued as a Runnable and performed later.
 */
package unnamed;

public final class ScheduledTask implements Runnable {
    public final int arr;
    public final long args;
    public final int arrObj;
    public final double args1;
    public final double args2;
    public final int arrBoolean;

    public ScheduledTask(int arr, long args, int arrObj, double args1, double args2, int arrBoolean) {
        this.arr = arr;
        this.args = args;
        this.arrObj = arrObj;
        this.args1 = args1;
        this.args2 = args2;
        this.arrBoolean = arrBoolean;
    }

    @Override
    public final void run() {
        RangeSampler.logStats(this.arr, this.args, this.arrObj, this.args1, this.args2, this.arrBoolean);
    }
}
