/*
 * Supplies a newly inflated DialogPopMenuBinding for AnchoredTipDialog's binding supplier.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

final class TipBindingFactory extends LambdaBase<DialogPopMenuBinding> implements ResultSupplier<DialogPopMenuBinding> {
    final Context context;

    TipBindingFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override // unnamed.ResultSupplier
    public final DialogPopMenuBinding invoke() {
        // Inflated with no parent and not attached, so its root joins a window only when
        // AnchoredTipDialog.onCreate calls setContentView.
        DialogPopMenuBinding inflate = DialogPopMenuBinding.inflate(LayoutInflater.from(this.context), null, false);
        NullChecks.requireValue(inflate, StringDecoder2.decode(""));
        return inflate;
    }
}
