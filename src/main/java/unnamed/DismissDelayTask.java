/*
 * A coroutine block that, when run, suspends for 500 milliseconds and then completes with the unit
 * value. It does nothing besides the delay. The label field records where to resume: invokeSuspend
 * runs first with label 0, and runs again with label 1 if the delay suspended it.
 */
package unnamed;

@DebugMetadata(c = "com.callevex.resea.dialog.helper.GuideToAppHelper$dismissDialog$1$1",
        f = "GuideToAppHelper.kt",
        l = {115},
        m = "invokeSuspend")
final class DismissDelayTask
        extends CoroutineLambda
        implements CoroutineBlock<LaunchScope, CoroutineContinuation<? super UnitObject>, Object> {
    // Resume point: 0 before the delay starts and 1 once the delay has been requested. Any other
    // value is rejected.
    int label;

    DismissDelayTask(CoroutineContinuation<? super DismissDelayTask> completion) {
        super(2, (CoroutineContinuation) completion);
    }

    @Override
    public final CoroutineContinuation<UnitObject> create(Object value, CoroutineContinuation<?> completion) {
        CoroutineContinuation task = new DismissDelayTask((CoroutineContinuation) completion);
        return (CoroutineContinuation) task;
    }

    @Override
    public final Object invoke(LaunchScope scope, CoroutineContinuation<? super UnitObject> completion) {
        // Each invoke builds a fresh instance through create, so a reused block never continues
        // from an old label.
        return ((DismissDelayTask) (Object) this.create(scope, completion)).invokeSuspend(UnitObject.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object suspended) {
        Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultOps.throwOnFailure(suspended);
                long delayMillis = 500L;
                // The label is set before delay is called so that, if delay suspends, the resumed
                // call lands in case 1 rather than starting over.
                this.label = 1;
                if (CoroutineDelay.delay(delayMillis, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }

                // Reached only when delay finished without suspending.
                return UnitObject.INSTANCE;
            case 1:
                ResultOps.throwOnFailure(suspended);
                return UnitObject.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder2.decode(""));
        }
    }
}
