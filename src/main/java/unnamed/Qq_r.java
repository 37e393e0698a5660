package unnamed;

// kotlinx Delay under the obfuscated name Qq_r: a dispatcher that can resume a continuation after a
// delay and run a block after a timeout. v1uBHa_y.kC_6N43 is invokeOnTimeout's default (the
// DefaultExecutor runs the block).
public interface Qq_r {
    void scheduleResumeAfterDelay(long timeMillis, ResumableContinuation<? super Sentinel> continuation);

    Disposable invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context);

    final class v1uBHa_y {
        private v1uBHa_y() {
        }

        public static Disposable kC_6N43(Qq_r delay, long timeMillis, Runnable block, CoroutineContext context) {
            return DefaultExecutor.INSTANCE.invokeOnTimeout(timeMillis, block);
        }
    }
}
