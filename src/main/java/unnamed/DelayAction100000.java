package unnamed;

// Debug menu: schedules a ranked round stats report over 100000 rounds.
final class DelayAction100000 extends LambdaBase implements ResultSupplier {
    public static final DelayAction100000 INSTANCE = new DelayAction100000();

    DelayAction100000() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.execute();
        return Sentinel.instance;
    }

    public final void execute() {
        new RoundStatsReporter().scheduleRankedStats(100000);
    }
}
