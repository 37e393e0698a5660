/*
 * A one-step suspend block that ShowBtnCoroutine runs once after its loop ends. It sets the action
 * button text to the first button string plus a decoded suffix, replacing the animated dots. It
 * holds only the view holder and cannot suspend.
 */
package unnamed;

import com.funny.play.cash.rewards.R;

@DebugMetadata(c = "com.callevex.resea.cpl.ui.viewholders.OfferItemStateViewHolder$showBtn$1$2", f = "OfferItemStateViewHolder.kt", l = {}, m = "invokeSuspend")
final class ShowBtnFinalCoroutine extends CoroutineLambda implements CoroutineBlock<LaunchScope, CoroutineContinuation<? super UnitObject>, Object> {
    final OfferItemStateViewHolder viewHolder;
    // Only label 0 is handled, and any other value throws in invokeSuspend.
    int label;

    ShowBtnFinalCoroutine(OfferItemStateViewHolder holder, CoroutineContinuation<? super ShowBtnFinalCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.viewHolder = holder;
    }

    @Override
    public final CoroutineContinuation<UnitObject> create(Object value, CoroutineContinuation<?> continuation) {
        // create makes a fresh instance bound to the same holder, ignoring the passed value.
        return (CoroutineContinuation<UnitObject>) (CoroutineContinuation) new ShowBtnFinalCoroutine(viewHolder, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(LaunchScope scope, CoroutineContinuation<? super UnitObject> continuation) {
        return ((ShowBtnFinalCoroutine) (Object) create(scope, continuation)).invokeSuspend(UnitObject.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultOps.throwOnFailure(result);
                // Runs through withContext from ShowBtnCoroutine state 3, after elapsedMillis
                // reaches 3000 or the scope stops being active.
                viewHolder.getBinding().btnTakeSurveys.setText(viewHolder.getContext().getString(R.string.surveys_state_item_btn1) + StringDecoder2.decode(""));
                return UnitObject.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder2.decode(""));
        }
    }
}
