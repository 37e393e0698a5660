/*
 * A zero-argument action singleton that sets AdFacade's listener to
 * RiskLevel.COMPANION.getLevel3() and returns Sentinel.instance.
 */
package unnamed;

final class SaveLatestAction extends Lambda implements ResultSupplier {
   public static final SaveLatestAction INSTANCE = new SaveLatestAction();

   SaveLatestAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.execute();
      return Sentinel.instance;
   }

   public final void execute() {
      AdFacade.INSTANCE.setListener(RiskLevel.COMPANION.getLevel3());
   }
}
