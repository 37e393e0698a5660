/*
 * No-argument action that sets AdFacade's listener to the level1 value obtained from RiskLevel's
 * companion, then returns UnitResult.
 */
package unnamed;

final class SendFlushRequestAction extends FunctionLambda implements ResultSupplier {

    public static final SendFlushRequestAction INSTANCE = new SendFlushRequestAction();

    SendFlushRequestAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        execute();
        return UnitResult.instance;
    }

    public final void execute() {
        // The value is fetched on every run, not cached.
        AdFacade.INSTANCE.setListener(RiskLevel.COMPANION.getLevel1());
    }
}
