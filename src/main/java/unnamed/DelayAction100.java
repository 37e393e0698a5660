package unnamed;

// Debug menu: schedules a ranked round stats report over 100 rounds.
final class DelayAction100 extends LambdaBase implements ResultSupplier {
    public static final DelayAction100 INSTANCE = new DelayAction100();

    DelayAction100() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.execute();
        return Sentinel.instance;
    }

    public final void execute() {
        new RoundStatsReporter().scheduleRankedStats(100);
    }
}
