/*
 * No-argument action that only calls refreshRemoteConfig on the OfferCplDataManager singleton and
 * returns UnitResult; all of the work and any failure come from that call.
 */
package unnamed;

final class ResetStateAction extends FunctionLambda implements ResultSupplier {

    public static final ResetStateAction INSTANCE = new ResetStateAction();

    ResetStateAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        execute();
        return UnitResult.instance;
    }

    public final void execute() {
        OfferCplDataManager.INSTANCE.refreshRemoteConfig();
    }
}
