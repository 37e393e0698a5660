package unnamed;

public final class GuideDismissListener3 extends GuideListener {
    final g_Tg4 flag;
    final Bsq57_19<UnitObject> callback;

    GuideDismissListener3(g_Tg4 flag, Bsq57_19<UnitObject> callback) {
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public void onDismiss(HighlightBuilder builder) {
        g_Tg4 handled = this.flag;
        if (!handled.OQW) {
            handled.OQW = true;
            if (builder != null) {
                builder.dismiss();
            }
            this.callback.invoke();
        }
    }
}
