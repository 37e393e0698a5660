package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

final class IndexedMapSupplier extends LambdaBase<Map<Integer, Settings2>> implements Function0<Map<Integer, Settings2>> {
   public static final IndexedMapSupplier INSTANCE = new IndexedMapSupplier();

   IndexedMapSupplier() {
      super(0);
   }

   @Override
   public final Map<Integer, Settings2> invoke() {

      if (RewardTaskManager.INSTANCE.isReloadNeeded()) {
         String reason = StringDecoder2.decode("");
         String detail = StringDecoder2.decode("");
         RewardTaskManager.INSTANCE.report(reason, detail);
      }

      Map<Integer, Settings2> map = new LinkedHashMap<>();
      for (Settings2 item : RewardTaskManager.INSTANCE.getTaskConfigs()) {
         map.put(item.getCode(), item);
      }

      return map;
   }
}
