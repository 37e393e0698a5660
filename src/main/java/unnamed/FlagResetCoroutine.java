package unnamed;

@K2(c = "", f = "BigoAdManager.kt", l = {}, m = "invokeSuspend")
final class FlagResetCoroutine extends CoroutineLambda implements CoroutineBlock<LaunchScope, M_v816<? super UnitObject>, Object> {
   int label;

   FlagResetCoroutine(M_v816<? super FlagResetCoroutine> completion) {
      super(2, (M_v816) completion);
   }

   @Override
   public final M_v816<UnitObject> create(Object value, M_v816<?> completion) {
      return (M_v816<UnitObject>) (M_v816) new FlagResetCoroutine((M_v816) completion);
   }

   @Override
   public final Object invoke(LaunchScope scope, M_v816<? super UnitObject> completion) {
      return ((FlagResetCoroutine) (Object) create(scope, completion)).invokeSuspend(UnitObject.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      UfV.g_3ahy0a();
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
