/*
 * Singleton supplier that builds a map from task code to RewardTaskConfig, first reporting to
 * RewardTaskManager when a reload is flagged.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

final class IndexedMapSupplier extends LambdaBase<Map<Integer, RewardTaskConfig>> implements Function0<Map<Integer, RewardTaskConfig>> {
   public static final IndexedMapSupplier INSTANCE = new IndexedMapSupplier();

   IndexedMapSupplier() {
      super(0);
   }

   @Override
   public final Map<Integer, RewardTaskConfig> invoke() {

      if (RewardTaskManager.INSTANCE.isReloadNeeded()) {
         String reason = StringDecoder2.decode("");
         String detail = StringDecoder2.decode("");
         RewardTaskManager.INSTANCE.report(reason, detail);
      }

      // LinkedHashMap keeps the manager's list order; if two configs share a code, the later
      // config replaces the value but the key keeps its first position.
      Map<Integer, RewardTaskConfig> map = new LinkedHashMap<>();
      for (RewardTaskConfig item : RewardTaskManager.INSTANCE.getTaskConfigs()) {
         map.put(item.getCode(), item);
      }

      return map;
   }
}
