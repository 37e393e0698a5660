/*
 * Resets every ItemRegistry item with a positive open-day count to one open day that starts 10
 * seconds after TimeKeeper's current time. Each change is saved through the registry. After the
 * loop, RangeSampler is notified once that tasks changed.
 */
package unnamed;

import java.util.TimeZone;

final class RefreshSchedulesAction extends Lambda implements ResultSupplier {
   public static final RefreshSchedulesAction INSTANCE = new RefreshSchedulesAction();

   RefreshSchedulesAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.execute();
      return Sentinel.instance;
   }

   public final void execute() {
      TimeKeeper timeKeeper = TimeKeeper.instance;
      long todayMs = timeKeeper.getNowMillis();
      TimeZone zone = timeKeeper.getStoredZone();

      // Items whose open-day count is zero or below are left untouched and are not saved.
      for (MatterEntity item : ItemRegistry.instance.getAll2()) {
         if (item.getOpenDays() > 0) {
            // Example: openDays 5 gives 4 remaining days, which are added to the create time in
            // the stored zone to get endDate.
            int remaining = MathOps.maxInt(0, item.getOpenDays() - 1);
            long endDate = TimeKeeper.instance.advanceDays(item.getCreateTime(), remaining, zone);
            if (todayMs < endDate) {
               item.setCreateTime(todayMs + 10000L);
            }

            item.setOpenDays(1);
            // Each processed item ends with a create time 10000 ms (10 s) after now and a single
            // open day.
            item.setCreateTime(todayMs + 10000L);
            // The item is persisted here, once per processed item.
            ItemRegistry.instance.update(item);
         }
      }

      // Mask 1 leaves the boolean argument to its default value.
      RangeSampler.notifyAllTaskChangeDefault(RangeSampler.instance, false, 1, null);
   }
}
