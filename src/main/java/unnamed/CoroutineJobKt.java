package unnamed;

import java.util.concurrent.CancellationException;

final class CoroutineJobKt {
   public static final void cancelContextJob(CoroutineContext context) {
      Job job = context.get(Job.KEY);
      if (job != null) {
         CoroutineUtilsKt.cancelChildren(job);
      }
   }

   public static final void cancelContextJobWith(CoroutineContext context, CancellationException cause) {
      Job job = context.get(Job.KEY);
      if (job != null) {
         job.cancel(cause);
      }
   }

   // Bit 0 of the mask means the cause was omitted.
   public static void cancelContextJobWithDefault(CoroutineContext context, CancellationException cause, int mask, Object marker) {
      if ((mask & 1) != 0) {
         cause = null;
      }

      CoroutineUtilsKt.cancelWith(context, cause);
   }

   public static final DisposableHandle toDisposableHandle(Job $this$toDisposableHandle) {
      return new JobDisposableHandle($this$toDisposableHandle);
   }

   // Bit 0 of the mask means the job was omitted.
   public static DisposableHandle toDisposableHandleDefault(Job job, int mask, Object marker) {
      if ((mask & 1) != 0) {
         job = null;
      }

      return (DisposableHandle) CoroutineUtilsKt.getCompletionResult((CoroutineJob) job);
   }

   public static final void ensureActive(Job $this$ensureActive) {
      if (!$this$ensureActive.isActive()) {
         throw $this$ensureActive.getCancellationException();
      }
   }

   // Bit 0 of the flags means the cause was omitted (the facade's cancel).
   public static void cancelInternal(CoroutineContext context, CancellationException cause, int flags, Object extra) {
      cancelContextJobWithDefault(context, cause, flags, extra);
   }

   // toDisposableHandle with its default-argument mask (the facade's name for it).
   public static DisposableHandle tryResume(CoroutineJob job, int mask, Object marker) {
      return toDisposableHandleDefault(job, mask, marker);
   }
}
