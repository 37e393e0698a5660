/*
 * No-argument action that calls AdFacade.loadNativeAdDefault on the AdFacade singleton with 0.5F,
 * a decoded string and null, followed by the defaults-call mask 4 and null.
 */
package unnamed;

final class ShowHalfSecondToastAction extends FunctionLambda implements ResultSupplier {

    public static final ShowHalfSecondToastAction INSTANCE = new ShowHalfSecondToastAction();

    ShowHalfSecondToastAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        execute();
        return UnitResult.instance;
    }

    public final void execute() {
        // The 0.5F float is the only numeric setting this action chooses.
        AdFacade.loadNativeAdDefault(AdFacade.INSTANCE, 0.5F, StringDecoder2.decode(""), null, 4, null);
    }
}
