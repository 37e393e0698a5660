/*
 * Builds a new ModeResolver on every invoke; AnalyticsReporter passes INSTANCE to
 * ConfigFactory.create to obtain stateHolder.
 */
package unnamed;

final class ReporterStateHolder extends LambdaBase<ModeResolver> implements ResultSupplier<ModeResolver> {
    public static final ReporterStateHolder INSTANCE = new ReporterStateHolder();

    ReporterStateHolder() {
        super(0);
    }

    @Override 
    public final ModeResolver invoke() {
        return new ModeResolver();
    }
}
