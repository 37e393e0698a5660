/*
 * Supplies an animated shape's Path to the drawing code and caches the built path until the shape
 * animation or an attached trim group changes. Changes arrive through onValueChanged, which clears
 * the cache flag and asks the drawable to redraw. getPath then rebuilds the path from the
 * animation's current value and applies the collected trim groups.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class ShapePathContent implements PathProvider, BaseKeyframeAnimation.AnimationListener {
    private final BaseKeyframeAnimation<?, Path> animation;
    /**
     * True while path holds a finished result; getPath returns it unchanged until invalidate
     * clears the flag.
     */
    private boolean dirty;
    private final com.airbnb.lottie.LottieDrawable drawable;
    private final boolean mergeable;
    private final String name;
    private final Path path = new Path();
    private final DrawableGroup trimPaths = new DrawableGroup();

    public ShapePathContent(com.airbnb.lottie.LottieDrawable drawable, BaseLayer layer, ShapePath shape) {
        this.name = shape.getName();
        // Taken from the shape's hidden flag; when it is true, getPath yields an empty path.
        this.mergeable = shape.isHidden();
        this.drawable = drawable;
        BaseKeyframeAnimation<?, Path> keyframeAnimation = shape.getShapePath().createAnimation();
        this.animation = keyframeAnimation;
        layer.addAnimation(keyframeAnimation);
        keyframeAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

    private void invalidate() {
        this.dirty = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public void resolveOrder(List<NamedNode> contentsBefore, List<NamedNode> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            NamedNode content = contentsBefore.get(i);
            if (content instanceof RangeContent) {
                RangeContent contentGroup = (RangeContent) content;
                // Only earlier groups of type SIMULTANEOUSLY are applied to this path; listening
                // to them lets their changes invalidate the cache.
                if (contentGroup.getType() == ShapeGroupModel.Type.SIMULTANEOUSLY) {
                    this.trimPaths.add(contentGroup);
                    contentGroup.addListener(this);
                }
            }
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        if (this.dirty) {
            return this.path;
        }
        this.path.reset();
        if (this.mergeable) {
            this.dirty = true;
            return this.path;
        }
        Path path = (Path) this.animation.getValue();
        // A null value returns an empty path without setting the flag, so the next call tries
        // again.
        if (path == null) {
            return this.path;
        }
        this.path.set(path);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.trimPaths.draw(this.path);
        this.dirty = true;
        return this.path;
    }
}
