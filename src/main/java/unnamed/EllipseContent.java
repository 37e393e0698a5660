/*
 * Builds and caches the outline of an animated ellipse for a Lottie drawing. The constructor
 * registers the size and position animations with the layer and listens to both, and resolveOrder
 * also listens to each simultaneous trim group it collects. Any such update calls onValueChanged,
 * which marks the cached path stale and invalidates the drawable. getPath rebuilds the path from
 * the current size and position only while it is stale, then hands the finished path to the
 * collected trim groups.
 */
package unnamed;

import com.airbnb.lottie.LottieProperty;
import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.List;

public class EllipseContent implements PathProvider, BaseKeyframeAnimation.AnimationListener, CombinedCoder {
  /**
   * Reused across rebuilds; getPath resets it instead of allocating a new Path.
   */
  private final Path cachedPath = new Path();

  private final LottieDrawable lottieDrawable;
  private final BaseKeyframeAnimation<?, PointF> sizeAnimation;
  private final BaseKeyframeAnimation<?, PointF> positionAnimation;
  private final RectangleShape shapeData;
  private final String shapeName;
  /**
   * Filled by resolveOrder; applied to the path at the end of each rebuild in getPath.
   */
  private final DrawableGroup trimPaths = new DrawableGroup();

  /**
   * False at construction and after every update; while true, getPath returns cachedPath
   * untouched.
   */
  private boolean pathValid;

  public EllipseContent(LottieDrawable lottieDrawable, BaseLayer layer, RectangleShape ellipseShape) {
    shapeName = ellipseShape.getName();
    this.lottieDrawable = lottieDrawable;
    sizeAnimation = ellipseShape.getSize().createAnimation();
    positionAnimation = ellipseShape.getPosition().createAnimation();
    shapeData = ellipseShape;
    layer.addAnimation(sizeAnimation);
    layer.addAnimation(positionAnimation);
    sizeAnimation.addUpdateListener(this);
    positionAnimation.addUpdateListener(this);
  }

  private void markPathDirty() {
    pathValid = false;
    lottieDrawable.invalidateSelf();
  }

  @Override public void insertChild(PathMatcher keyPath, int depth, List<PathMatcher> matches, PathMatcher partialPathMatcher) {
    MathUtils.collectMatches(keyPath, depth, matches, partialPathMatcher, this);
  }

  /**
   * Only ELLIPSE_SIZE and POSITION are routed to an animation; any other property is ignored. The
   * unchecked cast requires a callback that yields PointF values.
   */
  @Override public <T> void setValue(T property, @Nullable KeyframeValueCallback<T> callback) {
    if (property == LottieProperty.ELLIPSE_SIZE) {
      sizeAnimation.setValueCallback((KeyframeValueCallback<PointF>) callback);
    } else if (property == LottieProperty.POSITION) {
      positionAnimation.setValueCallback((KeyframeValueCallback<PointF>) callback);
    }
  }

  @Override
  public void resolveOrder(List<NamedNode> keys, List<NamedNode> targetKeys){
    // Only RangeContent nodes of type SIMULTANEOUSLY are kept from keys; targetKeys is not read.
    for (int i = 0; i < keys.size(); i++) {
      NamedNode node = keys.get(i);
      if (node instanceof RangeContent) {
        RangeContent contentGroup = (RangeContent) node;
        if (contentGroup.getType() == ShapeGroupModel.Type.SIMULTANEOUSLY) {
          trimPaths.add(contentGroup);
          contentGroup.addListener(this);
        }
      }
    }
  }

  @Override public String getName() {
    return shapeName;
  }

  @Override public Path getPath() {
    if (pathValid) {
      return cachedPath;
    }

    cachedPath.reset();
    // A hidden shape caches an empty path, so later calls return it without rebuilding until an
    // update arrives.
    if (shapeData.isHidden()) {
      pathValid = true;
      return cachedPath;
    }
    PointF size = sizeAnimation.getValue();
    // Example: a size of (100, 60) gives halfWidth 50 and halfHeight 30, so cornerOffsetX is
    // 27.614 and cornerOffsetY is 16.568.
    float halfWidth = size.x / 2f;
    float halfHeight = size.y / 2f;
    // Bezier control point distance for a quarter of an ellipse.
    float cornerOffsetX = 0.55228f * halfWidth;
    float cornerOffsetY = 0.55228f * halfHeight;
    cachedPath.reset();
    // Both branches start at the top point (0, -halfHeight) and draw four quarter arcs around the
    // origin; the reversed one passes through the left point first, the other through the right
    // point first, which flips the winding direction.
    if (shapeData.isReversed()) {
      cachedPath.moveTo(0, -halfHeight);
      cachedPath.cubicTo(0 - cornerOffsetX, -halfHeight, -halfWidth, 0 - cornerOffsetY, -halfWidth, 0);
      cachedPath.cubicTo(-halfWidth, 0 + cornerOffsetY, 0 - cornerOffsetX, halfHeight, 0, halfHeight);
      cachedPath.cubicTo(0 + cornerOffsetX, halfHeight, halfWidth, 0 + cornerOffsetY, halfWidth, 0);
      cachedPath.cubicTo(halfWidth, 0 - cornerOffsetY, 0 + cornerOffsetX, -halfHeight, 0, -halfHeight);
    } else {
      cachedPath.moveTo(0, -halfHeight);
      cachedPath.cubicTo(0 + cornerOffsetX, -halfHeight, halfWidth, 0 - cornerOffsetY, halfWidth, 0);
      cachedPath.cubicTo(halfWidth, 0 + cornerOffsetY, 0 + cornerOffsetX, halfHeight, 0, halfHeight);
      cachedPath.cubicTo(0 - cornerOffsetX, halfHeight, -halfWidth, 0 + cornerOffsetY, -halfWidth, 0);
      cachedPath.cubicTo(-halfWidth, 0 - cornerOffsetY, 0 - cornerOffsetX, -halfHeight, 0, -halfHeight);
    }

    PointF position = positionAnimation.getValue();
    // The ellipse is built centered on the origin, then shifted so its center sits at the animated
    // position.
    cachedPath.offset(position.x, position.y);
    cachedPath.close();

    // The trim groups receive the finished, offset path before it is marked valid, so the cached
    // result already includes their effect.
    trimPaths.draw(cachedPath);
    pathValid = true;
    return cachedPath;
  }

  @Override public void onValueChanged() {
    markPathDirty();
  }
}
