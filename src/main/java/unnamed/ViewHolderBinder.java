package unnamed;

import android.view.ViewGroup;

/** Fills the tip layout of a HighlightBuilder guide once it is shown, and is told when it goes. */
public abstract class ViewHolderBinder {
    public void bindView(HighlightBuilder builder, ViewGroup container) {
    }

    public void unbindView(HighlightBuilder builder) {
    }
}
