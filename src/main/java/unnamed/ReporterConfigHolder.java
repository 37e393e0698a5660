/*
 * Builds a new StateResolver on every invoke; AnalyticsReporter passes INSTANCE to
 * ConfigFactory.create to obtain configHolder.
 */
package unnamed;

final class ReporterConfigHolder extends LambdaBase<StateResolver> implements ResultSupplier<StateResolver> {
    public static final ReporterConfigHolder INSTANCE = new ReporterConfigHolder();

    ReporterConfigHolder() {
        super(0);
    }

    @Override 
    public final StateResolver invoke() {
        return new StateResolver();
    }
}
