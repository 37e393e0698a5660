/*
 * A one-step suspend block, run from ShowBtnCoroutine's loop through withContext, that sets the
 * action button text to the first button string plus the current dots. It reads the shared
 * ObjectRef when it runs, so it shows the dot just added by the loop. create rebuilds it with the
 * same holder and reference.
 */
package unnamed;

import com.funny.play.cash.rewards.R;

@DebugMetadata(c = "com.callevex.resea.cpl.ui.viewholders.OfferItemStateViewHolder$showBtn$1$1", f = "OfferItemStateViewHolder.kt", l = {}, m = "invokeSuspend")
final class ShowBtnDotsCoroutine extends CoroutineLambda implements CoroutineBlock<LaunchScope, CoroutineContinuation<? super UnitObject>, Object> {
    final ObjectRef<String> dotsRef;
    final OfferItemStateViewHolder viewHolder;
    // Always 0: invokeSuspend completes in one step, and any other value throws.
    int label;

    ShowBtnDotsCoroutine(OfferItemStateViewHolder holder, ObjectRef<String> dots, CoroutineContinuation<? super ShowBtnDotsCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.viewHolder = holder;
        this.dotsRef = dots;
    }

    @Override
    public final CoroutineContinuation<UnitObject> create(Object value, CoroutineContinuation<?> continuation) {
        // The new instance shares the same dots reference, so the text and the loop use one
        // string.
        return (CoroutineContinuation<UnitObject>) (CoroutineContinuation) new ShowBtnDotsCoroutine(viewHolder, dotsRef, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(LaunchScope scope, CoroutineContinuation<? super UnitObject> continuation) {
        return ((ShowBtnDotsCoroutine) (Object) create(scope, continuation)).invokeSuspend(UnitObject.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultOps.throwOnFailure(result);
                // Uses the holder's binding and context, so the text goes to whatever item the row
                // shows at that moment.
                viewHolder.getBinding().btnTakeSurveys.setText(viewHolder.getContext().getString(R.string.surveys_state_item_btn1) + dotsRef.element);
                return UnitObject.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder2.decode(""));
        }
    }
}
