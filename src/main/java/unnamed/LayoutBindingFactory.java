/*
 * Supplier that inflates a new DialogLocalTestBinding from the captured Context on every invoke.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

// Inflates the dialog layout via its view binding.
final class LayoutBindingFactory extends LambdaBase<DialogLocalTestBinding> implements ResultSupplier<DialogLocalTestBinding> {
    final Context context;
    LayoutBindingFactory(Context context) { super(0); this.context = context; }

    @Override
    public final DialogLocalTestBinding invoke() {
        // A null parent with attachToParent false gives a root view that is not attached, so the
        // caller must add it to a dialog or container.
        DialogLocalTestBinding binding = DialogLocalTestBinding.inflate(LayoutInflater.from(this.context), null, false);
        IntrinsicChecks.checkNotNullExpressionValue(binding, StringDecoder2.decode(""));
        return binding;
    }
}
