/*
 * Moves the TimeKeeper offset forward by one day, then ticks PlaybackClock; invoke runs both steps
 * and returns Sentinel.instance.
 */
package unnamed;

// Advances time by a fixed duration and forces an immediate tick.
final class AdvanceDayAndRefreshAction extends LambdaBase implements ResultSupplier {
    public static final AdvanceDayAndRefreshAction INSTANCE = new AdvanceDayAndRefreshAction();
    AdvanceDayAndRefreshAction() { super(0); }

    @Override
    public Object invoke() {
        this.advanceDayAndRefresh();
        return Sentinel.instance;
    }

    public final void advanceDayAndRefresh() {
        long offset = TimeKeeper.instance.getOffsetMillis();
        TimeKeeper.instance.setOffsetMillis(offset + 86_400_000L);
        // The tick is called only after the new offset has been stored, so it follows the update.
        PlaybackClock.INSTANCE.tick();
    }
}
