/*
 * A zero-argument action singleton that creates a new RoundStatsReporter on every run, calls
 * scheduleGroupedStats with 10000 and returns Sentinel.instance.
 */
package unnamed;

final class TimerDelay10000Action extends Lambda implements ResultSupplier {
   public static final TimerDelay10000Action INSTANCE = new TimerDelay10000Action();

   TimerDelay10000Action() {
      super(0);
   }

   @Override
   public Object invoke() {
      execute();
      return Sentinel.instance;
   }

   public final void execute() {
      new RoundStatsReporter().scheduleGroupedStats(10000);
   }
}
