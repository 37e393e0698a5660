/*
 * Singleton supplier that reports to RewardTaskManager when a reload is flagged, then loads the
 * task configs and turns auto-claim on before returning them.
 */
package unnamed;

import java.util.List;

final class ListSupplier extends LambdaBase<List<RewardTaskConfig>> implements Function0<List<RewardTaskConfig>> {
   public static final ListSupplier INSTANCE = new ListSupplier();

   ListSupplier() {
      super(0);
   }

   @Override
   public final List<RewardTaskConfig> invoke() {

      if (RewardTaskManager.INSTANCE.isReloadNeeded()) {
         String reason = StringDecoder2.decode("");
         String detail = StringDecoder2.decode("");
         RewardTaskManager.INSTANCE.report(reason, detail);
      }

      List result = RewardTaskManager.loadTaskConfigs(RewardTaskManager.INSTANCE);
      // Auto-claim is switched on at every call, after loading, whatever the load returned.
      RewardTaskManager.setAutoClaimEnabled(true);
      return (List<RewardTaskConfig>) result;
   }
}
