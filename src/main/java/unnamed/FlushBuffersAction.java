/*
 * A zero-argument action whose invoke asks the shared TaskListRepository to submit its report and
 * then returns Sentinel.instance.
 */
package unnamed;

// Debug menu: submits the pending overlay report.
final class FlushBuffersAction extends LambdaBase implements ResultSupplier {
    public static final FlushBuffersAction INSTANCE = new FlushBuffersAction();

    FlushBuffersAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.execute();
        return Sentinel.instance;
    }

    public final void execute() {
        TaskListRepository.INSTANCE.submitReport();
    }
}
