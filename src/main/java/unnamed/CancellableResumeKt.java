/*
 * Resumes a continuation with a result. For a DispatchedContinuation it chooses one of three
 * paths: hand the work to its dispatcher, queue it on an unconfined event loop that is already
 * running, or run it now on the current thread. The inline path checks the context's Job first,
 * and an inactive job turns the resume into a failure carrying the job's cancellation exception.
 * Around the inline run, the thread's event loop use count is raised before the work and released
 * afterwards. Unconfined events queued in the meantime are drained before returning.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellableResumeKt {
   /**
    * Private sentinel, reachable from outside only through getUNDEFINED.
    */
   private static final SentinelValue UNDEFINED = new SentinelValue(StringDecoder2.decode(""));
   public static final SentinelValue UNDISPATCHED = new SentinelValue(StringDecoder2.decode(""));

   public static final <T> void resumeCancellableWith(Continuation<? super T> $this$resumeCancellableWith, Object result, Transform<? super Throwable, Sentinel> onCancellation) {
      if ($this$resumeCancellableWith instanceof DispatchedContinuation) {
         DispatchedContinuation dispatched = (DispatchedContinuation)$this$resumeCancellableWith;
         // The result is converted once, together with onCancellation, so the dispatch, queue and
         // cancellation paths all receive the same state object.
         Object state = CompletionState.toState(result, onCancellation);
         if (dispatched.dispatcher.isDispatchNeeded(dispatched.getContext())) {
            // State and resume mode are assigned before dispatch is called, so both are set by the
            // time the dispatcher receives the continuation.
            dispatched.UpJ_00 = state;
            dispatched.resumeMode = 1;
            dispatched.dispatcher.dispatch(dispatched.getContext(), dispatched);
         } else {
            // No dispatch is needed, so the current thread's event loop decides between queuing
            // and running inline.
            CoroutineDispatcherBase eventLoop = ThreadScopeHolder.instance.getOrCreate();
            // With an unconfined loop already active on this thread, the continuation is queued on
            // it rather than run here.
            if (eventLoop.isUnconfinedLoopActive()) {
               dispatched.UpJ_00 = state;
               dispatched.resumeMode = 1;
               eventLoop.dispatchUnconfined(dispatched);
            } else {
               // Marks the loop as in use for the inline run; the matching decrement happens at
               // the end, or just before a failure from fa4XAy is rethrown.
               eventLoop.incrementUseCount(true);

               try {
                  Job job = dispatched.getContext().get(Job.KEY);
                  int cancelled;
                  // A null job means there is nothing to check; an inactive job makes the resume
                  // fail with the job's cancellation exception, and result is not delivered.
                  if (job != null && !job.isActive()) {
                     CancellationException cause = job.getCancellationException();
                     dispatched.kC_6N43(state, cause);
                     Result.Companion companion = Result.Companion;
                     dispatched.resumeWith(Result.v1uBHa_y(ResultFailures.createFailure(cause)));
                     cancelled = 1;
                  } else {
                     cancelled = 0;
                  }

                  if (cancelled == 0) {
                     Continuation cont = dispatched.b_N0;
                     Object countOrElement = dispatched.countOrElement;
                     CoroutineContext context = cont.getContext();
                     // Installs the context's thread elements for the duration of the resume;
                     // oldValue is what has to be put back afterwards.
                     Object oldValue = ThreadContexts.updateThreadContext(context, countOrElement);
                     ThreadContextOwner owner;
                     // When oldValue is Empty no owner is looked up, and the finally block then
                     // restores unconditionally.
                     if (oldValue != ThreadContexts.Empty) {
                        owner = CoroutineUtilsKt2.probeCoroutineResumed(cont, context, oldValue);
                     } else {
                        owner = null;
                     }

                     try {
                        dispatched.b_N0.resumeWith(result);
                        Sentinel unit = Sentinel.instance;
                     } finally {
                        // Runs even when resumeWith throws; restoring is skipped only when an
                        // owner exists and refuses it.
                        if (owner == null || owner.canRestore()) {
                           ThreadContexts.restoreThreadContext(context, oldValue);
                        }

                     }
                  }

                  // Processes queued unconfined events until processUnconfinedEvent returns false.
                  while (eventLoop.processUnconfinedEvent()) {
                     ;
                  }
               } catch (Throwable error) {
                  try {
                     dispatched.fa4XAy(error, null);
                  } catch (Throwable fatal) {
                     eventLoop.decrementUseCount(true);
                     throw fatal;
                  }
               }
               eventLoop.decrementUseCount(true);

            }
         }
      } else {
         // Any other continuation is resumed directly, with no dispatch and no job check.
         $this$resumeCancellableWith.resumeWith(result);
      }

   }

   /**
    * Default-argument bridge: bit 2 of mask means onCancellation was omitted and becomes null;
    * marker is not read.
    */
   public static void resumeCancellableWith$default(Continuation continuation, Object result, Transform onCancellation, int mask, Object marker) {
      if ((mask & 2) != 0) {
         onCancellation = null;
      }

      resumeCancellableWith(continuation, result, onCancellation);
   }

   public static final SentinelValue getUNDEFINED() {
      return UNDEFINED;
   }
}
