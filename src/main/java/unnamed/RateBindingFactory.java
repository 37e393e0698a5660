/*
 * Supplies the rating dialog's view binding by inflating DialogEvaluateBinding with a
 * LayoutInflater from the stored context; RateDialog passes it to ConfigFactory.create for its
 * binding field.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

final class RateBindingFactory extends LambdaBase<DialogEvaluateBinding> implements ResultSupplier<DialogEvaluateBinding> {
  final Context context;

  RateBindingFactory(Context context) {
    super(0);
    this.context = context;
  }

  @Override
  public final DialogEvaluateBinding invoke() {
    DialogEvaluateBinding binding = DialogEvaluateBinding.inflate(LayoutInflater.from(this.context));
    Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
    return binding;
  }

}
