package unnamed;

// Debug menu: schedules a ranked round stats report over 10000 rounds.
final class DelayAction10000 extends LambdaBase implements ResultSupplier {
    public static final DelayAction10000 INSTANCE = new DelayAction10000();

    DelayAction10000() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.execute();
        return Sentinel.instance;
    }

    public final void execute() {
        new RoundStatsReporter().scheduleRankedStats(10000);
    }
}
