/*
 * Lazy initializer that inflates a DialogCardWithdrawSuccessBinding from the context it was built
 * with, each time invoke runs.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

final class ViewBindingInitializer extends LambdaBase<DialogCardWithdrawSuccessBinding> implements ResultSupplier<DialogCardWithdrawSuccessBinding> {

    final Context context;

    ViewBindingInitializer(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final DialogCardWithdrawSuccessBinding invoke() {
        // Inflated with no parent and not attached, so the root can be passed to setContentView.
        // The result is checked non-null before it is returned.
        DialogCardWithdrawSuccessBinding binding = DialogCardWithdrawSuccessBinding.inflate(LayoutInflater.from(context), null, false);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder2.decode(""));
        return binding;
    }

}
