/*
 * When run, this resumes the stored continuation with the stored dispatcher and the shared
 * Sentinel instance, so the resume happens on whichever thread executes the runnable.
 */
package unnamed;

final class ResumeRunnable implements Runnable {
    private final CoroutineDispatcher value;
    private final ResumableContinuation<Sentinel> continuation;

    public ResumeRunnable(CoroutineDispatcher value, ResumableContinuation<? super Sentinel> continuation) {
        this.value = value;
        // The continuation accepts Sentinel or a supertype, so treating it as accepting Sentinel
        // is enough for passing Sentinel.instance.
        this.continuation = (ResumableContinuation<Sentinel>)continuation;
    }

    @Override
    public void run() {
        this.continuation.completeResume(this.value, Sentinel.instance);
    }
}
