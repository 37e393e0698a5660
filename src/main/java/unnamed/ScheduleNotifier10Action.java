package unnamed;

// Schedules a ranked round stats report with an argument of 10.
final class ScheduleNotifier10Action extends LambdaBase implements ResultSupplier {
    public static final ScheduleNotifier10Action INSTANCE = new ScheduleNotifier10Action();
    ScheduleNotifier10Action() { super(0); }

    @Override
    public Object invoke() {
        this.scheduleNotifier();
        return Sentinel.instance;
    }

    public final void scheduleNotifier() {
        new RoundStatsReporter().scheduleRankedStats(10);
    }
}
