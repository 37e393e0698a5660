/*
 * Supplier that inflates the first-finish dialog binding from a captured context. RewardDialog
 * passes it to ConfigFactory.create and reads the result through a LazyValue, so inflation happens
 * in invoke rather than in the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

final class DialogBindingInitializer extends LambdaBase<DialogRdmTaskFirstFinishBinding> implements ResultSupplier<DialogRdmTaskFirstFinishBinding> {
    @NonNull
    final Context context;

    DialogBindingInitializer(@NonNull Context context) {
        super(0);
        this.context = context;
    }

    @Override
    @NonNull
    public final DialogRdmTaskFirstFinishBinding invoke() {
        // A null parent with attach set to false leaves the root detached, so the dialog can
        // install it as its own content view.
        DialogRdmTaskFirstFinishBinding binding = DialogRdmTaskFirstFinishBinding.inflate(LayoutInflater.from(this.context), (ViewGroup) null, false);
        Intrinsics.checkNotNullExpressionValue(binding, StringFog.decrypt(""));
        return binding;
    }
}
