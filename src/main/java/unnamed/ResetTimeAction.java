/*
 * Shared no-argument action that returns Sentinel.instance once the reset is done.
 */
package unnamed;

// Resets time offset to zero.
final class ResetTimeAction extends LambdaBase implements ResultSupplier {
    public static final ResetTimeAction INSTANCE = new ResetTimeAction();
    ResetTimeAction() { super(0); }

    @Override
    public Object invoke() {
        this.resetTime();
        return Sentinel.instance;
    }

    public final void resetTime() {
        // Writes an absolute 0 instead of adding, so any offset built up by the advance actions is
        // dropped at once.
        TimeKeeper.instance.setOffsetMillis(0L);
    }
}
