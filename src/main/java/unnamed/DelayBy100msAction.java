/*
 * No-argument action that creates a new RoundStatsReporter and calls scheduleGroupedStats on it
 * with 100.
 */
package unnamed;

final class DelayBy100msAction extends FunctionLambda implements ResultSupplier {

    public static final DelayBy100msAction INSTANCE = new DelayBy100msAction();

    DelayBy100msAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        execute();
        return UnitResult.instance;
    }

    public final void execute() {
        // Each invocation uses its own new reporter, so no state is kept here between runs.
        new RoundStatsReporter().scheduleGroupedStats(100);
    }
}
