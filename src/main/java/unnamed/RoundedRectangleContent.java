/*
 * Builds the outline of a rounded rectangle as an Android Path from three keyframe animations: a
 * centre position, a size and a corner radius. The constructor registers these with the layer and
 * subscribes to them, so any value change clears the cached path and asks the drawable to redraw;
 * getPath rebuilds lazily on the next call. resolveOrder gathers simultaneous range groups into
 * pathTrimmer, which receives each rebuilt path, and setValue routes callbacks to the matching
 * animation.
 */
package unnamed;

import com.airbnb.lottie.LottieProperty;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import java.util.List;

import com.airbnb.lottie.LottieDrawable;

public class RoundedRectangleContent implements BaseKeyframeAnimation.AnimationListener, CombinedCoder, PathProvider {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final String name;
    private final boolean reversed;

    private final LottieDrawable drawable;

    private final BaseKeyframeAnimation<?, PointF> positionAnimation;
    private final BaseKeyframeAnimation<?, PointF> sizeAnimation;
    private final BaseKeyframeAnimation<?, Float> cornerRadiusAnimation;

    private final DrawableGroup pathTrimmer = new DrawableGroup();

    private boolean pathValid;

    public RoundedRectangleContent(LottieDrawable drawable, BaseLayer layer, RectShape shape) {
        name = shape.getName();
        // reversed is taken from shape.isHidden(); when true, getPath yields an empty path.
        reversed = shape.isHidden();
        this.drawable = drawable;
        positionAnimation = shape.getPosition().createAnimation();
        sizeAnimation = shape.getSize().createAnimation();
        cornerRadiusAnimation = shape.getCornerRadius().createAnimation();

        layer.addAnimation(positionAnimation);
        layer.addAnimation(sizeAnimation);
        layer.addAnimation(cornerRadiusAnimation);

        positionAnimation.addUpdateListener(this);
        sizeAnimation.addUpdateListener(this);
        cornerRadiusAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

    private void invalidate() {
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public void insertChild(PathMatcher keyPath, int depth, List<PathMatcher> accumulator,
                            PathMatcher currentPartialKeyPath) {
        MathUtils.collectMatches(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void setValue(T matcher, @Nullable KeyframeValueCallback<T> callback) {
        BaseKeyframeAnimation<?, ?> animation = null;
        // Properties are matched by identity against the LottieProperty constants and any other
        // property is ignored; the raw cast below is needed because only this identity check ties
        // the callback's type to the animation.
        if (matcher == LottieProperty.RECTANGLE_SIZE) {
            animation = sizeAnimation;
        } else if (matcher == LottieProperty.POSITION) {
            animation = positionAnimation;
        } else if (matcher == LottieProperty.CORNER_RADIUS) {
            animation = cornerRadiusAnimation;
        } else {
            return;
        }
        animation.setValueCallback((KeyframeValueCallback) callback);
    }

    @Override
    public void resolveOrder(List<NamedNode> keysToResolve, List<NamedNode> aggregateList) {
        for (int i = 0; i < keysToResolve.size(); i++) {
            NamedNode o = keysToResolve.get(i);
            if (o instanceof RangeContent) {
                RangeContent contentGroup = (RangeContent) o;
                // Only groups of type SIMULTANEOUSLY are kept, and each is subscribed to through
                // the same listener interface as the three animations.
                if (contentGroup.getType() == ShapeGroupModel.Type.SIMULTANEOUSLY) {
                    pathTrimmer.add(contentGroup);
                    contentGroup.addListener(this);
                }
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }

        path.reset();

        // With reversed set, the reset empty path is cached and returned, so nothing is drawn.
        if (reversed) {
            pathValid = true;
            return path;
        }

        PointF size = sizeAnimation.getValue();
        float halfWidth = size.x / 2f;
        float halfHeight = size.y / 2f;
        float radius = cornerRadiusAnimation == null ? 0f : ((FloatAnimation) cornerRadiusAnimation).floatValue();
        // Clamping to the smaller half-dimension keeps opposite corner arcs from overlapping: size
        // 100 x 40 with radius 30 gets radius 20.
        float maxRadius = Math.min(halfWidth, halfHeight);
        if (radius > maxRadius) {
            radius = maxRadius;
        }

        PointF position = this.positionAnimation.getValue();
        // Traced clockwise on screen, where y grows downward: right edge down, bottom leftward,
        // left edge up, top rightward, with a quarter arc at each corner. For centre (0,0), size
        // 100 x 60 and radius 10 it starts at (50,-20) and runs to (50,20).
        path.moveTo(position.x + halfWidth, position.y - halfHeight + radius);
        path.lineTo(position.x + halfWidth, position.y + halfHeight - radius);
        // With radius 0 the arcs are skipped and the lines meet in sharp corners.
        if (radius > 0) {
            // Each arc box is the 2r square in its corner; in the example this one is
            // (30,10,50,30), sweeping 0 to 90 degrees from (50,20) to (40,30), and forceMoveTo
            // false joins it to the previous line.
            rect.set(position.x + halfWidth - 2 * radius,
                    position.y + halfHeight - 2 * radius,
                    position.x + halfWidth,
                    position.y + halfHeight);
            path.arcTo(rect, 0, 90, false);
        }
        path.lineTo(position.x - halfWidth + radius, position.y + halfHeight);
        if (radius > 0) {
            rect.set(position.x - halfWidth,
                    position.y + halfHeight - 2 * radius,
                    position.x - halfWidth + 2 * radius,
                    position.y + halfHeight);
            path.arcTo(rect, 90, 90, false);
        }
        path.lineTo(position.x - halfWidth, position.y - halfHeight + radius);
        if (radius > 0) {
            rect.set(position.x - halfWidth,
                    position.y - halfHeight,
                    position.x - halfWidth + 2 * radius,
                    position.y - halfHeight + 2 * radius);
            path.arcTo(rect, 180, 90, false);
        }
        path.lineTo(position.x + halfWidth - radius, position.y - halfHeight);
        if (radius > 0) {
            rect.set(position.x + halfWidth - 2 * radius,
                    position.y - halfHeight,
                    position.x + halfWidth,
                    position.y - halfHeight + 2 * radius);
            path.arcTo(rect, 270, 90, false);
        }
        path.close();

        // The closed outline is handed to pathTrimmer, holding the groups gathered in
        // resolveOrder, before it is cached.
        pathTrimmer.draw(path);

        pathValid = true;
        return path;
    }
}
