/*
 * Chooses the account data, label and payment Tag for a withdraw of a PriceRule, packs them into a
 * WithdrawRequest and hands it to WithdrawConfirmDialog.launcher together with RewardCallback and
 * a checker. Items whose unit equals FeeType's getTwo value may take their data from the item
 * itself and have their payment method limited to the sources RewardTaskManager lists for the
 * item's kind; other items use the stored account data. The checker rejects requests without
 * payment codes, then runs validateAll and, if that passes, validateWithdraw.
 */
package unnamed;

import android.content.Context;

import com.funny.play.cash.rewards.R;

import java.util.Collection;
import java.util.List;

/**
 * Builds the withdraw state for an item and shows the withdraw dialog.
 */
public final class RewardLoader extends FormValidator {

    public final void loadRewardPage(Context context, PriceRule item, WithdrawConfirmDialog.WithdrawListener listener) {
        Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(item, StringDecoder2.decode(""));

        WithdrawRequest state;
        
        // Only this unit consults per-kind sources; the last branch ignores them.
        if (Intrinsics.areEqual(item.getUnit(), FeeType.Companion.getTwo())) {
            final RewardTaskManager manager = RewardTaskManager.INSTANCE;
            final List<Tag> sources = manager.getSourcesOfType(item.getKind());
            
            // Region, description and note must all be non-empty to prefill from the item; one
            // empty field falls back to the manager's stored account.
            if (!item.getRegion().isEmpty() && !item.getDescription().isEmpty() && !item.getNote().isEmpty()) {
                // splitPair divides the description; the second part goes first in the request and
                // the first part is the fourth argument.
                Pair2<String, String> name = LookupHelper.Companion.splitPair(item.getDescription());
                // Example: sources [A, B] and a region code resolving to C gives A; an empty list
                // or one containing C keeps C.
                Tag method = sources.isEmpty() || sources.contains(Tag.Companion.findByCode(item.getRegion())) 
                    ? Tag.Companion.findByCode(item.getRegion())
                    : sources.get(0);
                state = new WithdrawRequest(
                    name.getSecond(),
                    item.getNote(),
                    item,
                    name.getFirst(),
                    method
                );
            } else {
                // Same source test, but a passing test keeps the stored payment info rather than
                // the region's tag.
                Tag method = sources.isEmpty() || sources.contains(Tag.Companion.findByCode(item.getRegion())) 
                    ? manager.getPaymentInfo() 
                    : sources.get(0);
                state = new WithdrawRequest(
                    manager.getAccountId(),
                    manager.getAccountName(),
                    item,
                    LookupHelper.Companion.labelFor(manager.getPaymentInfo()),
                    method
                );
            }
        } else {
            // Other units always use the stored account, label and payment info.
            final RewardTaskManager manager = RewardTaskManager.INSTANCE;
            state = new WithdrawRequest(
                manager.getAccountId(),
                manager.getAccountName(),
                item,
                LookupHelper.Companion.labelFor(manager.getPaymentInfo()),
                manager.getPaymentInfo()
            );
        }

        // Runs when the dialog asks for a check; returns the first failing AppHolder or the result
        // of validateWithdraw.
        final class CheckWithdrawRequest extends LambdaBase<AppHolder> implements Transform<WithdrawRequest, AppHolder> {
            CheckWithdrawRequest() {
                super(1);
            }

            @Override
            public final AppHolder invoke(WithdrawRequest task) {
                Intrinsics.checkNotNullParameter(task, StringDecoder2.decode(""));
                
                Collection<Integer> codes = null;
                Tag extra2 = task.getExtra();
                if (extra2 != null) {
                    codes = extra2.getCodes();
                }
                
                // A null Tag, null codes or an empty code list all stop here with the
                // rdm_check_error_tip message, before validateAll runs.
                boolean isValidMethod = (codes == null || codes.isEmpty()) ? true : false;
                
                if (isValidMethod) {
                    AppHolder result = AppHolder.Companion.create();
                    String alertMessage = context.getResources().getString(R.string.rdm_check_error_tip);
                    Intrinsics.checkNotNullExpressionValue(alertMessage, StringDecoder2.decode(""));
                    result.setMessage(alertMessage);
                    return result;
                }
                
                String type = task.getType();
                Tag extra = task.getExtra();
                AppHolder validationResult = RewardLoader.this.validateAll(
                    context,
                    type,
                    extra != null ? extra.getCodes() : null
                );
                
                // validateWithdraw is reached only when validateAll reports success, and receives
                // the request's Tag, type and tag.
                return !validationResult.isSuccess() 
                    ? validationResult 
                    : RewardTaskManager.validateWithdraw$default(RewardTaskManager.INSTANCE, task.getExtra(), task.getType(), task.getTag(), false, 8, null);
            }
        }

        Transform<WithdrawRequest, AppHolder> checker = new CheckWithdrawRequest();

        // RewardCallback receives the dialog and preselects the stored payment method; checker
        // supplies the validation above.
        WithdrawConfirmDialog.launcher.showDialog(
            context,
            state,
            listener,
            RewardCallback.INSTANCE,
            checker
        );
    }
}
