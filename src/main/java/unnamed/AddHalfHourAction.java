/*
 * A zero-argument action singleton that moves TimeKeeper's offset forward by half an hour each
 * time it runs and returns Sentinel.instance.
 */
package unnamed;

final class AddHalfHourAction extends Lambda implements ResultSupplier {
   public static final AddHalfHourAction INSTANCE = new AddHalfHourAction();

   AddHalfHourAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.execute();
      return Sentinel.instance;
   }

   public final void execute() {
      TimeKeeper timeKeeper = TimeKeeper.instance;
      // 1800000 ms is 30 × 60 × 1000. Adding to the current offset means repeated runs accumulate.
      timeKeeper.setOffsetMillis(timeKeeper.getOffsetMillis() + 1800000L);
   }
}
