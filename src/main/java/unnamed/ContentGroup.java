/*
 * Draws and measures a group of child contents under an optional animated transform. The
 * constructor builds the children from the shape group's items and takes the first RuleSet among
 * them as the transform. It listens to that transform, so any change invalidates the drawable, and
 * lets each PathMerger absorb the shapes before it. Drawing, bounds and paths walk the children
 * from last to first and share one scratch matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

public class ContentGroup implements MatrixRenderable,
    PathProvider,
    BaseKeyframeAnimation.AnimationListener,
    ItemEventListener {
  private final Paint paint = new FillPaint();
  private final RectF rect = new RectF();
  /**
   * This scratch matrix is written by drawWithMatrix, applyBounds, getPath and getTransformMatrix,
   * and each call overwrites it.
   */
  private final Matrix matrix = new Matrix();
  private final Path path = new Path();
  private final RectF tempRect = new RectF();

  private final String name;
  private final boolean hidden;
  private final LottieDrawable lottieDrawable;
  private final List<NamedNode> contents;
  @Nullable private List<PathProvider> pathContents;
  @Nullable private TransformAnimation transform;

  public ContentGroup(final LottieDrawable lottieDrawable, final BaseLayer parent,
                       Shape shapeGroup) {
    this(lottieDrawable, parent, shapeGroup.getName(), shapeGroup.isHidden(),
        createContents(lottieDrawable, parent, shapeGroup.getItems()),
        findTransform(shapeGroup.getItems()));
  }

  ContentGroup(LottieDrawable lottieDrawable, BaseLayer parent, String name, boolean hidden,
                List<NamedNode> contents, @Nullable RuleSet transform) {
    this.name = name;
    this.lottieDrawable = lottieDrawable;
    this.hidden = hidden;
    this.contents = contents;

    if (transform != null) {
      this.transform = transform.createAnimatableTransform();
      this.transform.setParent(parent);
      this.transform.addListener(this);
    }

    List<PathMerger> pathGroups = new ArrayList<>();
    // Mergers are collected from last to first, so the following loop, which walks pathGroups from
    // its end, visits them in contents order. Each merger gets an iterator that starts past the
    // last child.
    for (int i = contents.size() - 1; i >= 0; i--) {
      NamedNode content = contents.get(i);
      if (content instanceof PathMerger) {
        pathGroups.add((PathMerger) content);
      }
    }

    for (int i = pathGroups.size() - 1; i >= 0; i--) {
      pathGroups.get(i).absorbPrecedingShapes(contents.listIterator(contents.size()));
    }
  }

  @Override
  public void onValueChanged() {
    lottieDrawable.invalidateSelf();
  }

  @Override public void resolveOrder(List<NamedNode> precedingNodes, List<NamedNode> followingNodes) {
    // The children are visited from last to first. Each gets, as its first list, the preceding
    // nodes plus the children after it, and as its second list the children before it.
    List<NamedNode> myPath = new ArrayList<>(precedingNodes.size() + contents.size());
    myPath.addAll(precedingNodes);
    for (int i = contents.size() - 1; i >= 0; i--) {
      NamedNode content = contents.get(i);
      content.resolveOrder(myPath, contents.subList(0, i));
      myPath.add(content);
    }
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public void drawWithMatrix(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (hidden) {
      return;
    }

    matrix.set(parentMatrix);
    if (transform != null) {
      matrix.preConcat(transform.getMatrix());
      // Group opacity is a percent scaled onto the parent alpha, and is 100 when none is animated.
      // Opacity 50 with parent alpha 200 gives 100.
      parentAlpha = (int) ((transform.getOpacity() == null ? 100 : transform.getOpacity().getValue())
          / 100f * parentAlpha / 255f * 255);
    }

    boolean isSolidColorLayer = false;
    // An offscreen layer is used only when opacity is applied to layers, two or more children draw
    // and the alpha is below 255. Children then draw at 255 and the layer applies the alpha once,
    // so overlapping children are not blended twice.
    if (lottieDrawable.isApplyingOpacityToLayersEnabled() && hasMultipleDrawables() && parentAlpha != 255) {
      isSolidColorLayer = true;

    }
    if (isSolidColorLayer) {
      // Draw the children into one offscreen layer so the group alpha is applied once.
      rect.set(0, 0, 0, 0);
      // The layer bounds come from the children's bounds under the parent matrix. This call also
      // rewrites the scratch matrix to the same parent-times-transform value before the children
      // draw with it.
      applyBounds(rect, parentMatrix, true);
      paint.setAlpha(parentAlpha);
      DensityHelper.saveLayer(canvas, rect, paint);

    }
    int childAlpha = isSolidColorLayer ? 255 : parentAlpha;
    for (int i = contents.size() - 1; i >= 0; i--) {
      Object content = contents.get(i);
      if (content instanceof MatrixRenderable) {
        ((MatrixRenderable) content).drawWithMatrix(canvas, matrix, childAlpha);
      }
    }
    if (isSolidColorLayer) {
      // This restore pairs with the saveLayer above; without it, later drawing would stay in the
      // offscreen layer.
      canvas.restore();
    }
  }


  /**
   * Counting stops at the second drawable child.
   */
  private boolean hasMultipleDrawables() {
    int count = 0;
    for (int i = 0; i < contents.size(); i++) {
      if (contents.get(i) instanceof MatrixRenderable) {
        count++;
        if (count >= 2) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public void applyBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    matrix.set(parentMatrix);
    if (transform != null) {
      matrix.preConcat(transform.getMatrix());
    }
    tempRect.set(0, 0, 0, 0);
    for (int i = contents.size() - 1; i >= 0; i--) {
      NamedNode content = contents.get(i);
      if (content instanceof MatrixRenderable) {
        ((MatrixRenderable) content).applyBounds(tempRect, matrix, applyParents);
        // Each child writes into tempRect, which is then merged into outBounds, so the caller must
        // reset outBounds first.
        outBounds.union(tempRect);
      }
    }
  }

  Matrix getTransformMatrix() {
    if (transform != null) {
      return transform.getMatrix();
    }
    // Without a transform, the identity is returned in the shared scratch matrix.
    matrix.reset();
    return matrix;
  }

  @Override
  public Path getPath() {
    // Only the group's own transform is applied, not a parent matrix, and a hidden group returns
    // the reset, empty path. The returned Path is the same reused object on each call.
    matrix.reset();
    if (transform != null) {
      matrix.set(transform.getMatrix());
    }
    path.reset();
    if (hidden) {
      return path;
    }
    for (int i = contents.size() - 1; i >= 0; i--) {
      NamedNode content = contents.get(i);
      if (content instanceof PathProvider) {
        PathProvider pathContent = (PathProvider) content;
        path.addPath(pathContent.getPath(), matrix);
      }
    }
    return path;
  }

  List<PathProvider> getPathContents() {
    // The list is built once, in contents order, on the first call and then reused.
    if (pathContents == null) {
      pathContents = new ArrayList<>();
      for (int i = 0; i < contents.size(); i++) {
        NamedNode content = contents.get(i);
        if (content instanceof PathProvider) {
          pathContents.add((PathProvider) content);
        }
      }
    }
    return pathContents;
  }

  @Nullable
  static RuleSet findTransform(List<ValueResolver> contents) {
    for (int i = 0; i < contents.size(); i++) {
      ValueResolver content = contents.get(i);
      if (content instanceof RuleSet) {
        return (RuleSet) content;
      }
    }
    return null;
  }

  @Override
  public void insertChild(PathMatcher keyPath, int depth, List<PathMatcher> accumulator,
      PathMatcher currentPartialKeyPath) {
    if (!keyPath.matches(getName(), depth) && !Strings2.decode("").equals(getName())) {
      return;
    }

    if (!Strings2.decode("").equals(getName())) {
      currentPartialKeyPath = currentPartialKeyPath.append2(getName());
      if (keyPath.matchesAtDepth(getName(), depth)) {
        accumulator.add(currentPartialKeyPath.withPathListener(this));
      }
    }

    // Children are searched only when isTerminal holds for this name, at a depth advanced by the
    // result of getMatchType.
    if (keyPath.isTerminal(getName(), depth)) {
      int newDepth = depth + keyPath.getMatchType(getName(), depth);
      for (int i = 0; i < contents.size(); i++) {
        NamedNode content = contents.get(i);
        if (content instanceof ItemEventListener) {
          ((ItemEventListener) content).insertChild(keyPath, newDepth, accumulator, currentPartialKeyPath);
        }
      }
    }
  }

  @Override
  public <T> void setValue(T property, @Nullable KeyframeValueCallback<T> callback) {
    // Only the transform takes value callbacks, so a group without one ignores them.
    if (transform != null) {
      transform.setValueCallback(property, callback);
    }
  }

  private static List<NamedNode> createContents(
      LottieDrawable lottieDrawable, BaseLayer layer, List<ValueResolver> contentModels) {
    List<NamedNode> contents = new ArrayList<>(contentModels.size());
    for (int i = 0; i < contentModels.size(); i++) {
      NamedNode content = contentModels.get(i).toContent(lottieDrawable, layer);
      // Models that produce no content are dropped, and the rest keep their order.
      if (content != null) {
        contents.add(content);
      }
    }
    return contents;
  }
}
