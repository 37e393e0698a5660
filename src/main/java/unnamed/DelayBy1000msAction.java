/*
 * No-argument action that creates a new RoundStatsReporter and calls scheduleGroupedStats on it
 * with 1000.
 */
package unnamed;

final class DelayBy1000msAction extends FunctionLambda implements ResultSupplier {

    public static final DelayBy1000msAction INSTANCE = new DelayBy1000msAction();

    DelayBy1000msAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        execute();
        return UnitResult.instance;
    }

    public final void execute() {
        // A fresh reporter is built on every run, so this class keeps nothing between calls.
        new RoundStatsReporter().scheduleGroupedStats(1000);
    }
}
