package unnamed;

import java.util.List;

final class ListSupplier extends LambdaBase<List<Settings2>> implements Function0<List<Settings2>> {
   public static final ListSupplier INSTANCE = new ListSupplier();

   ListSupplier() {
      super(0);
   }

   @Override
   public final List<Settings2> invoke() {

      if (RewardTaskManager.INSTANCE.isReloadNeeded()) {
         String reason = StringDecoder2.decode("");
         String detail = StringDecoder2.decode("");
         RewardTaskManager.INSTANCE.report(reason, detail);
      }

      List result = RewardTaskManager.loadTaskConfigs(RewardTaskManager.INSTANCE);
      RewardTaskManager.setAutoClaimEnabled(true);
      return (List<Settings2>) result;
   }
}
