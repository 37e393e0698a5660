package unnamed;

public final class GuideClickCallback2 extends AbstractItemListener {
    final g_Tg4 flag;
    final Bsq57_19<UnitObject> callback;

    GuideClickCallback2(g_Tg4 flag, Bsq57_19<UnitObject> callback) {
        super(false);
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public void onItemSelected(HighlightBuilder builder) {
        super.onItemSelected(builder);
        this.flag.OQW = true;
        if (builder != null) {
            builder.dismiss();
        }
        this.callback.invoke();
    }
}
