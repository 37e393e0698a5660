/*
 * Shared no-argument action whose invoke has TaskListRepository submit its report and then returns
 * Sentinel.instance.
 */
package unnamed;

final class StopPlaybackAction extends LambdaBase implements ResultSupplier {
    public static final StopPlaybackAction INSTANCE = new StopPlaybackAction();
    StopPlaybackAction() { super(0); }

    @Override
    public Object invoke() {
        this.stopPlayback();
        return Sentinel.instance;
    }

    public final void stopPlayback() {
        TaskListRepository.INSTANCE.submitReport();
    }
}
