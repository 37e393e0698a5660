/*
 * A debug action whose invoke runs execute and returns Sentinel.instance.
 */
package unnamed;

// Debug menu: moves TimeKeeper's debug offset three days on.
final class ExtendTrialAction extends LambdaBase implements ResultSupplier {
    public static final ExtendTrialAction INSTANCE = new ExtendTrialAction();

    ExtendTrialAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.execute();
        return Sentinel.instance;
    }

    public final void execute() {
        TimeKeeper timeKeeper = TimeKeeper.instance;
        // 259,200,000 ms is 3 × 24 × 3,600,000, which is three days. It is added to the current
        // offset, so each run moves it three more days.
        timeKeeper.setOffsetMillis(timeKeeper.getOffsetMillis() + 259_200_000L);
    }
}
