/*
 * Singleton action with no arguments: invoking it sets the offset held by TimeKeeper.instance to
 * zero and returns Sentinel.instance as its value.
 */
package unnamed;

// Debug menu: resets TimeKeeper's debug offset.
final class ResetClockAction extends LambdaBase implements ResultSupplier {
    public static final ResetClockAction INSTANCE = new ResetClockAction();

    ResetClockAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.execute();
        return Sentinel.instance;
    }

    public final void execute() {
        TimeKeeper.instance.setOffsetMillis(0L);
    }
}
