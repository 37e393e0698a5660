/*
 * A guide-finished listener that runs its callback only the first time the shared BooleanRef is
 * seen as false, dismissing the builder first.
 */
package unnamed;

public final class GuideDismissListener3 extends GuideListener {
    final BooleanRef flag;
    final ZeroArgFunction<UnitObject> callback;

    GuideDismissListener3(BooleanRef flag, ZeroArgFunction<UnitObject> callback) {
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public void onDismiss(HighlightBuilder builder) {
        BooleanRef handled = this.flag;
        // The flag is set before the dismiss and the callback. Any later call, or any other code
        // that already set the same BooleanRef, skips the work.
        if (!handled.element) {
            handled.element = true;
            if (builder != null) {
                builder.dismiss();
            }
            this.callback.invoke();
        }
    }
}
