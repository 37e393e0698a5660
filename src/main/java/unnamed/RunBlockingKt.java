/*
 * Starts a coroutine block on a BlockingResultWaiter bound to the calling thread and an event
 * loop, then returns what its awaitResult gives.
 */
package unnamed;

final class RunBlockingKt {
   public static Object runBlockingDefault(CoroutineContext statement, Callback2 brkt, int mask, Object marker) {
      // Bit 1 of mask marks the context as omitted, so it is replaced with EmptyCoroutineContext.
      if ((mask & 1) != 0) {
         statement = EmptyCoroutineContext.INSTANCE;
      }
      return CoroutineLauncher.runBlocking(statement, brkt);
   }

   public static final <T> T runBlockingImpl(CoroutineContext context, Callback2<? super ContextProvider, ? super Continuation<? super T>, ? extends Object> block) {
      DefaultScope scope;
      CoroutineDispatcherBase eventLoop;
      Thread currentThread = Thread.currentThread();
      ContinuationHook continuationHooks = context.get(ContinuationHook.KEY);
      // With no ContinuationHook in the context, the thread's event loop is fetched or created and
      // added to the context; otherwise a dispatchable CoroutineDispatcherBase from the context is
      // used, falling back to ThreadScopeHolder's peek.
      if (continuationHooks == null) {
         eventLoop = ThreadScopeHolder.instance.getOrCreate();
         scope = DefaultScope.INSTANCE;
         context = context.plus(eventLoop);
      } else {
         if (continuationHooks instanceof CoroutineDispatcherBase) {
            eventLoop = (CoroutineDispatcherBase) continuationHooks;
         } else {
            eventLoop = null;
         }
         if (eventLoop == null || !eventLoop.isDispatchable()) {
            eventLoop = null;
         }
         if (eventLoop == null) {
            eventLoop = ThreadScopeHolder.instance.peek();
         }

         scope = DefaultScope.INSTANCE;
      }
      CoroutineContext newContext = CoroutineUtilsKt2.newCoroutineContext(scope, context);
      BlockingResultWaiter blockingResultWaiter = new BlockingResultWaiter(newContext, currentThread, eventLoop);
      blockingResultWaiter.invokeWith(CoroutineStart.DEFAULT, blockingResultWaiter, block);
      return (T) blockingResultWaiter.awaitResult();
   }
}
