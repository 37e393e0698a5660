/*
 * Static pass-throughs that hand job, context and continuation cancellation requests to
 * CoroutineJobKt or FutureDisposableBinder without adding logic of their own.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

public final class CoroutineUtilsKt {
   public static final void cancelScope(CoroutineJob job) {
      CoroutineJobKt.ensureActive(job);
   }

   public static void cancelInternal(CoroutineContext context, CancellationException cause, int flags, Object extra) {
      CoroutineJobKt.cancelInternal(context, cause, flags, extra);
   }

   public static final void cancelChild(CoroutineContext context) {
      CoroutineJobKt.cancelContextJob(context);
   }

   /**
    * FutureDisposableBinder.attachFuture binds the future to the continuation; this method adds no
    * checks.
    */
   public static final void cancelFutureOnCompletion(ResumableContinuation<?> continuation, Future<?> future) {
      FutureDisposableBinder.attachFuture(continuation, future);
   }

   public static final void cancelWith(CoroutineContext context, CancellationException cause) {
      CoroutineJobKt.cancelContextJobWith(context, cause);
   }

   public static ConfigProvider tryResume(CoroutineJob job, int handler, Object extra) {
      return CoroutineJobKt.tryResume(job, handler, extra);
   }

   /**
    * The result comes from CoroutineJobKt.toDisposableHandle for the job, whatever the method name
    * suggests.
    */
   public static final ConfigProvider getCompletionResult(CoroutineJob job) {
      return CoroutineJobKt.toDisposableHandle(job);
   }

   // Cancels the children of the job; the job itself goes on.
   public static final void cancelChildren(Job job) {
      // Jobs that are not BaseNode instances are left untouched; a BaseNode gets a null cause for
      // its children.
      if (job instanceof BaseNode) {
         ((BaseNode) job).cancelChildren(null);
      }
   }
}
