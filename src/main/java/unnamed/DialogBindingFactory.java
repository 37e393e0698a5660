/*
 * Supplies a DialogBinding2 inflated through the stored context's LayoutInflater with no parent
 * and without attaching; ResultDialog passes one to ConfigFactory.create.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

final class DialogBindingFactory extends LambdaBase<DialogBinding2>
        implements ResultSupplier<DialogBinding2> {
    final Context context;

    DialogBindingFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final DialogBinding2 invoke() {
        DialogBinding2 binding =
                DialogBinding2.inflate(LayoutInflater.from(this.context), null, false);
        NullChecks.checkNotNullValue(binding, StringDecoder2.decode(""));
        return binding;
    }
}
