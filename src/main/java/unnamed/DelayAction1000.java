package unnamed;

// Debug menu: schedules a ranked round stats report over 1000 rounds.
final class DelayAction1000 extends LambdaBase implements ResultSupplier {
    public static final DelayAction1000 INSTANCE = new DelayAction1000();

    DelayAction1000() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.execute();
        return Sentinel.instance;
    }

    public final void execute() {
        new RoundStatsReporter().scheduleRankedStats(1000);
    }
}
