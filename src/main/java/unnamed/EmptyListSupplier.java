/*
 * Singleton supplier returning RewardTaskManager's default tags, substituting a new empty
 * ArrayList when those are null so callers never receive null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class EmptyListSupplier extends LambdaBase<List<Tag>> implements Function0<List<Tag>> {
   public static final EmptyListSupplier INSTANCE = new EmptyListSupplier();

   EmptyListSupplier() {
      super(0);
   }

   @Override
   public final List<Tag> invoke() {
      List result = RewardTaskManager.INSTANCE.getDefaultTags();
      return result != null ? result : new ArrayList<>();
   }
}
