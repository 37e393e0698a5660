/*
 * Shifts the shared TimeKeeper offset forward by one day per call; invoke does the shift and
 * returns Sentinel.instance.
 */
package unnamed;

// Advances time by 86_400_000 milliseconds.
final class AdvanceDayAction extends LambdaBase implements ResultSupplier {
    public static final AdvanceDayAction INSTANCE = new AdvanceDayAction();
    AdvanceDayAction() { super(0); }

    @Override
    public Object invoke() {
        this.advanceOneDay();
        return Sentinel.instance;
    }

    public final void advanceOneDay() {
        // The new offset is built on the current one, so repeated calls add up: two calls from 0
        // leave 172,800,000.
        long offset = TimeKeeper.instance.getOffsetMillis();
        TimeKeeper.instance.setOffsetMillis(offset + 86_400_000L);
    }
}
