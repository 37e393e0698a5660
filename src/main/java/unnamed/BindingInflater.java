/*
 * Builds the input-dialog view binding on request: invoke inflates RdmAcInputDialogBinding with a
 * LayoutInflater for the stored context and checks that the result is non-null before returning
 * it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

final class BindingInflater extends LambdaBase<RdmAcInputDialogBinding> implements ResultSupplier<RdmAcInputDialogBinding> {
    final Context context;

    BindingInflater(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final RdmAcInputDialogBinding invoke() {
        RdmAcInputDialogBinding rdmAcInputDialogBinding = RdmAcInputDialogBinding.inflate(LayoutInflater.from(this.context));
        NullChecks.checkNotNullExpressionValue(rdmAcInputDialogBinding, StringDecoder2.decode(""));
        return rdmAcInputDialogBinding;
    }
}
