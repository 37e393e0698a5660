/*
 * A zero-argument action singleton that moves TimeKeeper's offset forward by one hour each time it
 * runs and returns Sentinel.instance.
 */
package unnamed;

final class AddOneHourAction extends Lambda implements ResultSupplier {
   public static final AddOneHourAction INSTANCE = new AddOneHourAction();

   AddOneHourAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.execute();
      return Sentinel.instance;
   }

   public final void execute() {
      TimeKeeper timeKeeper = TimeKeeper.instance;
      // 3600000 ms is 60 × 60 × 1000. Adding to the current offset means repeated runs accumulate.
      timeKeeper.setOffsetMillis(timeKeeper.getOffsetMillis() + 3600000L);
   }
}
