/*
 * Moves the TimeKeeper offset forward by one minute per call; invoke returns Sentinel.instance
 * afterward.
 */
package unnamed;

// Advances time by 60_000 milliseconds.
final class AdvanceOneMinuteAction extends LambdaBase implements ResultSupplier {
    public static final AdvanceOneMinuteAction INSTANCE = new AdvanceOneMinuteAction();
    AdvanceOneMinuteAction() { super(0); }

    @Override
    public Object invoke() {
        this.advanceOneMinute();
        return Sentinel.instance;
    }

    public final void advanceOneMinute() {
        long offset = TimeKeeper.instance.getOffsetMillis();
        // 60,000 is 60 × 1000 ms, added to the existing offset, so three calls from 0 leave
        // 180,000.
        TimeKeeper.instance.setOffsetMillis(offset + 60_000L);
    }
}
