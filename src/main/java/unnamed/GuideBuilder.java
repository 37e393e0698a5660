/*
 * Fluent builder for one highlighted target inside a HighlightBuilder. Setters change this builder
 * or its shape block and return this, and build registers the builder with the parent and hands
 * the parent back so chaining can continue.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;

public class GuideBuilder {

    protected View targetView;
    protected View anchorView;
    protected int layoutId;
    protected HighlightBuilder guideBuilder;
    protected boolean visible;
    protected boolean attached;
    protected Point point;
    protected RoundedRectBlock margins;

    public GuideBuilder(int layoutId, HighlightBuilder guideBuilder) {
        this.layoutId = layoutId;
        this.guideBuilder = guideBuilder;
        // The shape block starts with all four values at zero until setters change it.
        this.margins = new RoundedRectBlock(0, 0, 0, 0);
    }

    /**
     * Despite its name, the value goes to the block's corner radius.
     */
    public GuideBuilder setMarginLeft(@IntRange(from = 0) int radius) {
        this.margins.setCornerRadius(radius);
        return this;
    }

    public GuideBuilder setAlpha(@FloatRange(from = 0.0, to = 1.0) float alpha) {
        this.margins.setAlpha(alpha);
        return this;
    }

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    /**
     * 确认添加
     */
    public HighlightBuilder build() {
        guideBuilder.addTarget(this);
        return guideBuilder;
    }
}
