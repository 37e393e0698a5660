/*
 * Function0 that inflates a DialogPermissionGuideBinding from the captured context each time it is
 * invoked, with no parent and no attachment, and checks the result is non-null before returning
 * it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

final class PermissionGuideBindingFactory extends Lambda<DialogPermissionGuideBinding> implements Function0<DialogPermissionGuideBinding> {
    final Context context;

    PermissionGuideBindingFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final DialogPermissionGuideBinding invoke() {
        DialogPermissionGuideBinding inflate = DialogPermissionGuideBinding.inflate(LayoutInflater.from(this.context), null, false);
        Preconditions2.checkNotNullExpressionValue(inflate, Strings2.decode(""));
        return inflate;
    }
}
