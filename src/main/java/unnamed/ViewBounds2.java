package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * Utilities for measuring {@link View}&apos;s position and size.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ViewBounds2 {

  private static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
  private static final ThreadLocal<RectF> rectCache = new ThreadLocal<>();

  /**
   * Bounding rect of descendant in its ancestor&apos;s coordinates.
   *
   * @param ancestor   the ancestor.
   * @param descendant the descendant.
   * @param out        the rect to map; receives the result.
   */
  public static void getDescendantRect(
          @NonNull ViewGroup ancestor, @NonNull View descendant, @NonNull Rect out) {
    Matrix m = matrixCache.get();
    if (m == null) {
      m = new Matrix();
      matrixCache.set(m);
    } else {
      m.reset();
    }
    transformToAncestor(ancestor, descendant, m);

    RectF rect = rectCache.get();
    if (rect == null) {
      rect = new RectF();
      rectCache.set(rect);
    }

    rect.set(out);
    m.mapRect(rect);
    out.set(
            (int) (rect.left + 0.5f),
            (int) (rect.top + 0.5f),
            (int) (rect.right + 0.5f),
            (int) (rect.bottom + 0.5f)
    );
  }

  private static void transformToAncestor(
          ViewParent ancestor, @NonNull View descendant, @NonNull Matrix out) {
    ViewParent p = descendant.getParent();
    if (p instanceof View && p != ancestor) {
      View vp = (View) p;
      transformToAncestor(ancestor, vp, out);
      out.preTranslate(-vp.getScrollX(), -vp.getScrollY());
    }

    out.preTranslate(descendant.getLeft(), descendant.getTop());
    if (!descendant.getMatrix().isIdentity()) {
      out.preConcat(descendant.getMatrix());
    }
  }

  /**
   * Bounding rect of a descendant view, in its ancestor&apos;s coordinates.
   *
   * @param ancestor   the ancestor.
   * @param descendant the descendant.
   * @param out        receives the bounds.
   */
  public static void getDescendantBounds(
          @NonNull ViewGroup ancestor, @NonNull View descendant, @NonNull Rect out) {
    out.set(0, 0, descendant.getWidth(), descendant.getHeight());
    getDescendantRect(ancestor, descendant, out);
  }

}
