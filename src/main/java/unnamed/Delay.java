package unnamed;

// kotlinx Delay: a dispatcher that can resume a continuation after a
// delay and run a block after a timeout. DefaultImpls.invokeOnTimeout is invokeOnTimeout's default (the
// DefaultExecutor runs the block).
public interface Delay {
    void scheduleResumeAfterDelay(long timeMillis, ResumableContinuation<? super Sentinel> continuation);

    Disposable invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static Disposable invokeOnTimeout(Delay delay, long timeMillis, Runnable block, CoroutineContext context) {
            return DefaultExecutor.INSTANCE.invokeOnTimeout(timeMillis, block);
        }
    }
}
