/*
 * Inflates a fresh WithdrawalTipBinding from the stored context on every invoke call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

final class WithdrawalTipBindingFactory extends Lambda<WithdrawalTipBinding> implements Function0<WithdrawalTipBinding> {
    final Context context;

    WithdrawalTipBindingFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final WithdrawalTipBinding invoke() {
        // Passing null and false leaves the inflated root unattached, so the caller decides where
        // it goes.
        return WithdrawalTipBinding.inflate(LayoutInflater.from(context), null, false);
    }
}
