package unnamed;

// Schedules a grouped stats reporting task with an argument of 100000.
final class ScheduleDelay100sAction extends LambdaBase implements ResultSupplier {
    public static final ScheduleDelay100sAction INSTANCE = new ScheduleDelay100sAction();
    ScheduleDelay100sAction() { super(0); }

    @Override
    public Object invoke() {
        this.scheduleDelay();
        return Sentinel.instance;
    }

    public final void scheduleDelay() {
        new RoundStatsReporter().scheduleGroupedStats(100000);
    }
}
