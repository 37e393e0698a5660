/*
 * A zero-argument action singleton that reads TimeKeeper's isFlagSet and writes the opposite value
 * through setSyncFlag.
 */
package unnamed;

final class ToggleFlagAction extends Lambda implements ResultSupplier {
   public static final ToggleFlagAction INSTANCE = new ToggleFlagAction();

   ToggleFlagAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.execute();
      return Sentinel.instance;
   }

   public final void execute() {
      TimeKeeper timeKeeper = TimeKeeper.instance;
      // x ^ true equals !x, so true becomes false and false becomes true.
      timeKeeper.setSyncFlag(timeKeeper.isFlagSet() ^ true);
   }
}
