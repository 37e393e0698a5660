package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

final class RateBindingFactory extends LambdaBase<RateBinding> implements ResultSupplier<RateBinding> {
  final Context context;

  RateBindingFactory(Context context) {
    super(0);
    this.context = context;
  }

  @Override
  public final RateBinding invoke() {
    RateBinding binding = RateBinding.inflate(LayoutInflater.from(this.context));
    Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
    return binding;
  }

}
