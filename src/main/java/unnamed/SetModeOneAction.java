/*
 * A zero-argument action singleton that sets RewardTaskManager's tick limit to 1 each time it runs
 * and returns Sentinel.instance.
 */
package unnamed;

final class SetModeOneAction extends Lambda implements ResultSupplier {
   public static final SetModeOneAction INSTANCE = new SetModeOneAction();

   SetModeOneAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.execute();
      return Sentinel.instance;
   }

   public final void execute() {
      RewardTaskManager.INSTANCE.setTickLimit(1);
   }
}
