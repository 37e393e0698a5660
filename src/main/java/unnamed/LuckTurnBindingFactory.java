/*
 * Wraps inflation as a zero-argument Kotlin function: each invoke inflates a new
 * LuckTurnDialogBinding from the held context, with no parent and not attached, and checks it is
 * non-null.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

final class LuckTurnBindingFactory extends Lambda<LuckTurnDialogBinding> implements Function0<LuckTurnDialogBinding> {
    final  Context context;

    LuckTurnBindingFactory(Context context) {
        super(0);
        this.context = context;
    }

    public final LuckTurnDialogBinding invoke() {
        LuckTurnDialogBinding inflate = LuckTurnDialogBinding.inflate(LayoutInflater.from(this.context), null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "");
        return inflate;
    }
}
