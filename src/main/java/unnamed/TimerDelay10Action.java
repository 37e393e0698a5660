/*
 * A zero-argument action singleton that creates a new RoundStatsReporter on every run, calls
 * scheduleGroupedStats with 10 and returns Sentinel.instance.
 */
package unnamed;

final class TimerDelay10Action extends Lambda implements ResultSupplier {
   public static final TimerDelay10Action INSTANCE = new TimerDelay10Action();

   TimerDelay10Action() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.execute();
      return Sentinel.instance;
   }

   public final void execute() {
      new RoundStatsReporter().scheduleGroupedStats(10);
   }
}
