/*
 * Supplies a WithdrawSuccessDialogBinding inflated from the stored context, with no parent view,
 * each time invoke runs.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

final class WithdrawSuccessBindingInitializer extends LambdaBase<WithdrawSuccessDialogBinding> implements ResultSupplier<WithdrawSuccessDialogBinding> {
    final Context context;

    WithdrawSuccessBindingInitializer(Context paramContext) {
        super(0);
        this.context = paramContext;
    }

    @Override
    public final WithdrawSuccessDialogBinding invoke() {
        WithdrawSuccessDialogBinding i = WithdrawSuccessDialogBinding.inflate(LayoutInflater.from(this.context), null, false);
        // The check throws if inflate returned null, so callers of invoke never receive a null
        // binding.
        Intrinsics.checkNotNullExpressionValue(i, StringDecoder2.decode(""));
        return i;
    }
}
