/*
 * One reload step that `LoadLoopCoroutine` runs through `withContext` on the main dispatcher. It
 * logs the current reload interval when debug logging is on, then calls `loadAds(false)`, which
 * loads every idle usable slot.
 */
package unnamed;

@DebugMetadata(c = "", f = "BigoAdManager.kt", l = {}, m = "invokeSuspend")
final class FlagResetCoroutine extends CoroutineLambda implements CoroutineBlock<LaunchScope, CoroutineContinuation<? super UnitObject>, Object> {
   int label;

   FlagResetCoroutine(CoroutineContinuation<? super FlagResetCoroutine> completion) {
      super(2, (CoroutineContinuation) completion);
   }

   @Override
   public final CoroutineContinuation<UnitObject> create(Object value, CoroutineContinuation<?> completion) {
      return (CoroutineContinuation<UnitObject>) (CoroutineContinuation) new FlagResetCoroutine((CoroutineContinuation) completion);
   }

   @Override
   public final Object invoke(LaunchScope scope, CoroutineContinuation<? super UnitObject> completion) {
      return ((FlagResetCoroutine) (Object) create(scope, completion)).invokeSuspend(UnitObject.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
      // The body has no suspension point, so only `label` 0 is valid and any other state throws.
      if (label != 0) {
         throw new IllegalStateException(StringDecoder2.decode(""));
      }
      ResultOps.throwOnFailure(result);
      if (DebugLogKt.isEnabled()) {
         Storage.INSTANCE.logInfo(StringDecoder2.decode(""),
                 StringDecoder2.decode("") + BigoAdManager.getReloadIntervalSec$cp() + StringDecoder2.decode(""));
      }
      BigoAdManager.INSTANCE.loadAds(false);
      return UnitObject.INSTANCE;
   }
}
