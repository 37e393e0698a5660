/*
 * Wraps a Context as a zero-argument supplier whose invoke returns that context's application
 * context, looked up again on every call.
 */
package unnamed;

import android.content.Context;

final class AppContextSupplier extends LambdaBase<Context> implements ResultSupplier<Context> {
    final Context context;

    AppContextSupplier(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Context invoke() {
        return this.context.getApplicationContext();
    }
}
