/*
 * When a highlighted item is selected, records that in the shared BooleanRef, dismisses the
 * highlight if there is one, and then runs the zero-argument callback.
 */
package unnamed;

public final class GuideClickCallback2 extends AbstractItemListener {
    final BooleanRef flag;
    final ZeroArgFunction<UnitObject> callback;

    GuideClickCallback2(BooleanRef flag, ZeroArgFunction<UnitObject> callback) {
        super(false);
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public void onItemSelected(HighlightBuilder builder) {
        super.onItemSelected(builder);
        // The flag is set before the dismiss, so a dismiss listener that checks the same
        // BooleanRef sees the guide as already handled.
        this.flag.element = true;
        if (builder != null) {
            builder.dismiss();
        }
        this.callback.invoke();
    }
}
