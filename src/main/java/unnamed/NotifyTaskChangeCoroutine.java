/*
 * Background body launched by RangeSampler.notifyAllTaskChange. When reload is set it rebuilds
 * usage items through loadUsageItems, then has the shared observer store dispatch an update.
 * invoke builds a fresh copy through create and runs it at once.
 */
package unnamed;

@DebugMetadata(c = "com.callevex.resea.data.OfferTaskDataManager$notifyAllTaskChange$1", f = "OfferTaskDataManager.kt", l = {}, m = "invokeSuspend")
final class NotifyTaskChangeCoroutine extends CoroutineLambda implements CoroutineBlock<LaunchScope, CoroutineContinuation<? super UnitObject>, Object> {

    int label;
    final boolean reload;

    NotifyTaskChangeCoroutine(boolean reload, CoroutineContinuation<? super NotifyTaskChangeCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.reload = reload;
    }

    @Override
    public final Object invoke(LaunchScope scope, CoroutineContinuation<? super UnitObject> continuation) {
        return ((NotifyTaskChangeCoroutine) (Object) create(scope, continuation)).invokeSuspend(UnitObject.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // The body has no suspension points, so it runs only from label 0; resuming it again is an
        // error.
        if(this.label != 0) {
            throw new IllegalStateException(Strings2.decode(""));
        }

        ResultChecks.throwOnFailure(obj);
        if(this.reload) {
            // The returned list is dropped; the call matters for the records and offer items it
            // creates or updates.
            RangeSampler.instance.loadUsageItems();
        }

        RangeSampler.getStoreOf(RangeSampler.instance).dispatchUpdate();
        return UnitObject.INSTANCE;
    }

    @Override
    public final CoroutineContinuation<UnitObject> create(Object obj, CoroutineContinuation<?> continuation) {
        // Only the reload flag is copied, so each run starts on a new object at label 0.
        return (CoroutineContinuation<UnitObject>) (CoroutineContinuation) new NotifyTaskChangeCoroutine(this.reload, (CoroutineContinuation) continuation);
    }
}
