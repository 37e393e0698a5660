package unnamed;

// kotlinx DelayKt under the obfuscated name P98TD_: v1uBHa_y = delay.
public final class P98TD_ {
    private P98TD_() {
    }

    public static Object v1uBHa_y(long timeMillis, TaskContinuation<? super Sentinel> continuation) {
        return DelayKt.delay(timeMillis, (Continuation<? super Sentinel>) continuation);
    }
}
