/*
 * Inflates the tokens-history screen binding from the captured context; each invoke makes a new
 * binding with no parent.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

final class TokensHistoryBindingInflater extends Lambda<ActivityTokensHistoryBinding> implements Function0<ActivityTokensHistoryBinding> {
    final Context context;

    TokensHistoryBindingInflater(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final ActivityTokensHistoryBinding invoke() {
        // A null parent with attachToRoot false leaves attaching the root view to the caller.
        ActivityTokensHistoryBinding binding = ActivityTokensHistoryBinding.inflate(LayoutInflater.from(context), null, false);
        Preconditions2.checkNotNullExpressionValue(binding, StringDecoder2.decode(""));
        return binding;
    }
}
