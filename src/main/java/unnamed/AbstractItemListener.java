/*
 * Base for listeners that get bind, position-change and selection callbacks with a
 * HighlightBuilder; every hook is an empty default, and the constructor sets enabled.
 */
package unnamed;

import android.view.View;

public abstract class AbstractItemListener {

    protected boolean enabled;

    public AbstractItemListener(boolean enabled) {
        this.enabled = enabled;
    }

    public void onBindView(HighlightBuilder highlightBuilder, View view) {
    }

    public void onPositionChanged(HighlightBuilder highlightBuilder, int position) {
    }

    public void onItemSelected(HighlightBuilder highlightBuilder) {
    }

}
