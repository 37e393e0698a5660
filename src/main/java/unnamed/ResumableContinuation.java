/*
 * A Continuation that can be resumed directly, resumed with a cancellation handler, attempted
 * through the tryResume variants, or completed on a given dispatcher, and that can also be
 * cancelled with a cause.
 */
package unnamed;

public interface ResumableContinuation<T> extends Continuation<T> {
   void resumeValue(Object var1);

   Object tryResumeWithCause(Throwable var1);

   boolean cancel(Throwable var1);

   void completeResume(CoroutineDispatcher var1, T var2);

   void invokeOnCancellation(Transform<? super Throwable, Unit> var1);

   void resumeWithHandler(T var1, Transform<? super Throwable, Unit> var2);

   Object tryResume(T var1, Object var2);

   Object tryResumeWithHandler(T var1, Object var2, Transform<? super Throwable, Unit> var3);

   public static final class ResumeDefaults {
      /**
       * Fills in the defaults for tryResume. Bit value 2 of mask replaces idempotent with null,
       * and a non-null marker throws UnsupportedOperationException. For example, mask 2 calls
       * tryResume(value, null), while mask 0 passes idempotent through unchanged.
       */
      public static Object tryResumeDefaults(ResumableContinuation continuation, Object value, Object idempotent, int mask, Object marker) {
         if(marker != null) {
            throw new UnsupportedOperationException(StringDecoder.decode(""));
         } else {
            return continuation.tryResume(value, (mask & 2) != 0?null:idempotent);
         }
      }
   }
}
