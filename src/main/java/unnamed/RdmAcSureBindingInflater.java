/*
 * A no-argument function that inflates RdmAcSureDialogBinding with a LayoutInflater from the
 * captured context and checks the result is not null before returning it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

final class RdmAcSureBindingInflater extends Lambda<RdmAcSureDialogBinding> implements Function0<RdmAcSureDialogBinding> {
        final Context context;

        RdmAcSureBindingInflater(Context context) {
            // Arity 0: invoke takes no arguments.
            super(0);
            this.context = context;
        }

        @Override
        public final RdmAcSureDialogBinding invoke() {
            RdmAcSureDialogBinding binding = RdmAcSureDialogBinding.inflate(LayoutInflater.from(this.context));
            Preconditions2.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
            return binding;
        }
}
