/*
 * Supplies a DialogAppNotFoundBinding: invoke inflates one from the stored context, checks it is
 * non-null and returns it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

final class BindingFactory extends LambdaBase<DialogAppNotFoundBinding> implements ResultSupplier<DialogAppNotFoundBinding> {
    final Context context;

    BindingFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final DialogAppNotFoundBinding invoke() {
        // With no parent and attach set to false, the root stays unattached so the caller can set
        // it as the content view.
        DialogAppNotFoundBinding inflate = DialogAppNotFoundBinding.inflate(LayoutInflater.from(this.context), null, false);
        IntrinsicChecks.checkNotNullExpressionValue(inflate, StringDecoder2.decode(""));
        return inflate;
    }
}
