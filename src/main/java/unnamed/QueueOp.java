/*
 * Abstract operation whose subclasses supply execute, tryPrepare, complete and takeResult;
 * onCancel does nothing unless overridden.
 */
package unnamed;

public abstract class QueueOp extends kotlinx.coroutines.internal.kC_6N43 {
    public abstract void execute();

    public abstract SentinelValue tryPrepare(kC_6N43_2 tryPrepare);
    public abstract void complete(ChannelClosed<?> channelClosed);
    public abstract Object takeResult();

    public void onCancel() {}
}
