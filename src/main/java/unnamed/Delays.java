package unnamed;

// kotlinx delay under the name Delays (see DelayKt).
public final class Delays {
    private Delays() {
    }

    public static Object delay(long timeMillis, Continuation<? super Sentinel> continuation) {
        return DelayKt.delay(timeMillis, continuation);
    }
}
