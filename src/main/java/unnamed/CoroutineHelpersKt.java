/*
 * Static shortcuts over coroutine intrinsics: the suspended sentinel comes from EmptyHolder, while
 * interception and unintercepted coroutine creation go to CoroutineIntrinsicsJvm.
 */
package unnamed;

public final class CoroutineHelpersKt extends EmptyHolder {

    public static Object getCoroutineSuspended() {
        return EmptyHolder.getSentinel();
    }

    public static Continuation intercepted(Continuation continuation) {
        return CoroutineIntrinsicsJvm.intercepted(continuation);
    }

    public static Continuation createCoroutineUnintercepted(Callback2 block, Object receiver, Continuation completion) {
        return CoroutineIntrinsicsJvm.createCoroutineUnintercepted(block, receiver, completion);
    }

    // createCoroutineUnintercepted under the name its other callers use
    public static Continuation createCoroutine(Callback2 block, Object receiver, TaskContinuation completion) {
        // The completion is cast to Continuation, so a TaskContinuation that is not one fails with
        // ClassCastException.
        return CoroutineIntrinsicsJvm.createCoroutineUnintercepted(block, receiver, (Continuation) completion);
    }
}
