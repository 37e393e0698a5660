package unnamed;

/** Told by a HighlightBuilder when its guide is finished (after its delay). */
public abstract class GuideListener {
    public void onDismiss(HighlightBuilder builder) {
    }
}
