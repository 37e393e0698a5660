/*
 * A zero-argument action singleton that moves TimeKeeper's offset forward by two days and then
 * ticks PlaybackClock once.
 */
package unnamed;

final class AddTwoDaysAction extends Lambda implements ResultSupplier {
   public static final AddTwoDaysAction INSTANCE = new AddTwoDaysAction();

   AddTwoDaysAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.execute();
      return Sentinel.instance;
   }

   public final void execute() {
      TimeKeeper timeKeeper = TimeKeeper.instance;
      // 172800000 ms is 2 × 24 × 3600 × 1000. The tick below runs only after the offset has moved.
      timeKeeper.setOffsetMillis(timeKeeper.getOffsetMillis() + 172800000L);
      PlaybackClock.INSTANCE.tick();
   }
}
