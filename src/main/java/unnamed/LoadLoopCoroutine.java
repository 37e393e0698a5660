/*
 * A resumable state machine that repeats two steps while its scope is active: wait
 * `reloadIntervalSec` seconds, then run `FlagResetCoroutine` on the main dispatcher. `label`
 * records where to resume: 1 after the delay and 2 after the reload step. The scope is stored in a
 * field so it survives each suspension. The interval is reread before every wait.
 */
package unnamed;

@DebugMetadata(c = "", f = "BigoAdManager.kt", l = {269, 271}, m = "invokeSuspend")
final class LoadLoopCoroutine extends CoroutineLambda implements CoroutineBlock<LaunchScope, CoroutineContinuation<? super UnitObject>, Object> {
   int label;
   private Object scope;

   LoadLoopCoroutine(CoroutineContinuation<? super LoadLoopCoroutine> completion) {
      super(2, (CoroutineContinuation) completion);
   }

   @Override
   public final CoroutineContinuation<UnitObject> create(Object value, CoroutineContinuation<?> completion) {
      LoadLoopCoroutine coroutine = new LoadLoopCoroutine((CoroutineContinuation) completion);
      coroutine.scope = value;
      return (CoroutineContinuation<UnitObject>) (CoroutineContinuation) coroutine;
   }

   @Override
   public final Object invoke(LaunchScope scope, CoroutineContinuation<? super UnitObject> completion) {
      return ((LoadLoopCoroutine) (Object) create(scope, completion)).invokeSuspend(UnitObject.INSTANCE);
   }

   // Waits the reload interval, then reloads ads, for as long as the scope is active.
   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
      int state = label;
      LaunchScope currentScope;
      resume: {
         // State 1 resumes after a delay and goes straight to the reload loop. State 2 resumes
         // after a reload and schedules the next wait. Any other non-zero state throws.
         if (state != 0) {
            if (state == 1) {
               currentScope = (LaunchScope) this.scope;
               ResultOps.throwOnFailure(result);
               break resume;
            }
            if (state != 2) {
               throw new IllegalStateException(StringDecoder2.decode(""));
            }
            currentScope = (LaunchScope) this.scope;
            ResultOps.throwOnFailure(result);
         } else {
            ResultOps.throwOnFailure(result);
            currentScope = (LaunchScope) this.scope;
         }
         if (!ScopeHelper.isActive(currentScope)) {
            return UnitObject.INSTANCE;
         }
         long delayMs = BigoAdManager.getReloadIntervalSec$cp() * 1000L;
         this.scope = currentScope;
         label = 1;
         // If the delay suspends, the coroutine returns now and re-enters later with `label` 1.
         // Otherwise it falls through into the loop at once.
         if (CoroutineDelay.delay(delayMs, this) == suspended) {
            return suspended;
         }
      }
      long delayMs;
      do {
         if (!ScopeHelper.isActive(currentScope)) {
            return UnitObject.INSTANCE;
         }
         MainThreadDispatcher dispatcher = Dispatchers.getMain();
         FlagResetCoroutine reset = new FlagResetCoroutine(null);
         this.scope = currentScope;
         label = 2;
         // A suspended `withContext` returns control here, and the coroutine re-enters with
         // `label` 2 once the reload step finishes.
         if (CoroutineBuilders.withContext(dispatcher, reset, this) == suspended) {
            return suspended;
         }
         if (!ScopeHelper.isActive(currentScope)) {
            return UnitObject.INSTANCE;
         }
         delayMs = BigoAdManager.getReloadIntervalSec$cp() * 1000L;
         this.scope = currentScope;
         label = 1;
      } while (CoroutineDelay.delay(delayMs, this) != suspended);
      return suspended;
   }
}
