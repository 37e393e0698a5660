/*
 * Forwards delay to DelayKt after casting the continuation to Continuation, returning its result
 * unchanged.
 */
package unnamed;

// kotlinx DelayKt under the name CoroutineDelay.
public final class CoroutineDelay {
    private CoroutineDelay() {
    }

    public static Object delay(long timeMillis, TaskContinuation<? super Sentinel> continuation) {
        return DelayKt.delay(timeMillis, (Continuation<? super Sentinel>) continuation);
    }
}
