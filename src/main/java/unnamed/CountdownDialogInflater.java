/*
 * Function object that inflates an RdmUnlockTimeBinding from a captured Context. CountdownDialog
 * passes it to ConfigFactory.create to obtain its binding supplier.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

final class CountdownDialogInflater extends LambdaBase<RdmUnlockTimeBinding> implements ResultSupplier<RdmUnlockTimeBinding> {
    CountdownDialogInflater(Context $context) {
        super(0);
        this.$context = $context;
    }

    @Override
    public final RdmUnlockTimeBinding invoke() {
        // A null parent with attach set to false leaves the root detached; the dialog attaches it
        // itself through setContentView.
        RdmUnlockTimeBinding binding = RdmUnlockTimeBinding.inflate(
                LayoutInflater.from(this.$context), null, false);
        Intrinsics.checkNotNullExpressionValue(binding,
                StringDecoder2.decode(""));
        return binding;
    }

    final Context $context;
}
