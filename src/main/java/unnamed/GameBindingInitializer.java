/*
 * A zero-argument supplier that calls RewardItemBinding13.bind on the captured view each time it
 * is invoked. It checks that the result is non-null before returning it.
 */
package unnamed;

import android.view.View;

final class GameBindingInitializer extends LambdaBase<RewardItemBinding13> implements ResultSupplier<RewardItemBinding13> {
    final View view;

    GameBindingInitializer(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final RewardItemBinding13 invoke() {
        RewardItemBinding13 bind = RewardItemBinding13.bind(this.view);
        Intrinsics.checkNotNullExpressionValue(bind, StringDecoder2.decode(""));
        return bind;
    }
}
