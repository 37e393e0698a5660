/*
 * Singleton supplier that calls RewardTaskManager's getTaskConfigs and taskMapOf only for their
 * effects, discards both results and always returns true.
 */
package unnamed;

final class ResetAndReturnTrueSupplier extends LambdaBase<Boolean> implements Function0<Boolean> {
   public static final ResetAndReturnTrueSupplier INSTANCE = new ResetAndReturnTrueSupplier();

   ResetAndReturnTrueSupplier() {
      super(0);
   }

   @Override
   public final Boolean invoke() {

      RewardTaskManager.INSTANCE.getTaskConfigs();
      RewardTaskManager.taskMapOf(RewardTaskManager.INSTANCE);
      return true;
   }
}
