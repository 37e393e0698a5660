/*
 * Turns a ShapeAppearance and a bounds rectangle into one Path made of four corner pieces and four
 * edge pieces. Each piece is drawn in local coordinates into a DrawTarget and placed by a matrix
 * that translates to a point on the bounds and rotates by a multiple of 90 degrees. buildPath
 * first fills all four corners and their matrices, then walks the indices again, joining each
 * corner to the main contour and appending the edge toward the next corner. Closed or overlapping
 * edges go into a separate path that is unioned in at the end. Scratch fields are reused by every
 * call, so calls must not overlap.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.annotation.UiThread;

/**
 * Builds a {@link Path} from the corners, edges and sides of a {@link ShapeAppearance}.
 */
public class CornerPathProvider {

  /**
   * One DrawTarget per corner index, holding that corner's piece in local coordinates; filled in
   * the first pass of buildPath and read in the second for start and end points and for the
   * overlap test.
   */
  private final DrawTarget[] cornerPaths = new DrawTarget[4];
  /**
   * Per corner: translate to the bounds corner chosen by setCornerPoint, then rotate by
   * getAngleForIndex.
   */
  private final Matrix[] cornerMatrices = new Matrix[4];
  /**
   * Per edge: translate to the mapped end of that index's corner, rotated by the same angle, so
   * the edge is drawn from the local origin along local x.
   */
  private final Matrix[] edgeMatrices = new Matrix[4];
  private final PointF pointF = new PointF();
  private final Path boundsPath = new Path();
  private final Path shapePath = new Path();
  private final DrawTarget pathPoint = new DrawTarget();
  /**
   * Two-float buffers for Matrix.mapPoints; scratch is overwritten by setupEdgeMatrix,
   * getEdgeOffset, appendShapeSegment and appendEdgeTreatment, so read it right after filling it.
   */
  private final float[] scratch = new float[2];
  private final float[] scratch2 = new float[2];
  private final Path boundsIntersectionPath = new Path();
  private final Path cornerIntersectionPath = new Path();
  /**
   * Never reassigned in this class; while true, every edge goes through the overlap test before
   * the code picks the main path or shapePath.
   */
  private boolean useCornerBoundsForIntersectionCheck = true;

  @NonNull
  @UiThread
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public static CornerPathProvider getInstance() {
    // The holder class is initialized on the first call, so the shared instance is created lazily
    // and once; it keeps scratch state, so share it only from the UI thread as annotated.
    return InstanceHolder.INSTANCE;
  }

  // Holds the lazily created shared instance.
  private static class InstanceHolder {
    static final CornerPathProvider INSTANCE = new CornerPathProvider();
  }

  /**
   * Holds the arguments of {@link CornerPathProvider#buildPath}.
   */
  static final class BuildParams {

    /**
     * May be null; every callback site checks it before calling.
     */
    @Nullable
    public final PathListener listener;

    @NonNull
    public final ShapeAppearance shapeAppearance;

    public final float interpolation;

    @NonNull
    public final RectF bounds;

    /**
     * Receives the main contour: corners and non-overlapping edges are drawn straight into it.
     */
    @NonNull
    public final Path path;

    BuildParams(
        @NonNull ShapeAppearance shapeAppearance,
        float interpolation,
        RectF bounds,
        @Nullable PathListener listener,
        Path path) {
      this.listener = listener;
      this.shapeAppearance = shapeAppearance;
      this.interpolation = interpolation;
      this.bounds = bounds;
      this.path = path;
    }
  }

  /**
   * Constructs a new {@link CornerPathProvider}.
   */
  public CornerPathProvider() {
    // Allocates the four targets and matrices once, so buildPath only resets and refills them.
    for (int i = 0; i < 4; i++) {
      cornerPaths[i] = new DrawTarget();
      cornerMatrices[i] = new Matrix();
      edgeMatrices[i] = new Matrix();
    }
  }

  /**
   * Builds the shape into the given {@link Path}.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void buildPath(
      ShapeAppearance shapeAppearance,
      float interpolation,
      RectF bounds,
      PathListener pathListener,
      @NonNull Path path) {
    // The caller's path is cleared, so earlier contents are lost; boundsPath is refilled with the
    // bounds rectangle for the edge step.
    path.rewind();
    shapePath.rewind();
    boundsPath.rewind();
    boundsPath.addRect(bounds, Path.Direction.CW);

    BuildParams buildParams = new BuildParams(shapeAppearance, interpolation, bounds, pathListener, path);
    // Every corner must exist before any edge is drawn, because the edge at index i reads the
    // start point and matrix of corner (i + 1) % 4; within one pass, setupEdgeMatrix needs the
    // corner matrix set just before it.
    for (int index = 0; index < 4; index++) {
      appendCornerTreatment(buildParams, index);
      setupEdgeMatrix(index);
    }
    // The main contour runs corner 0, edge 0, corner 1, and so on; each edge ends where the next
    // appendShapeSegment picks up with lineTo.
    for (int index = 0; index < 4; index++) {
      appendShapeSegment(buildParams, index);
      appendEdgeTreatment(buildParams, index);
    }

    // Closing joins the end of edge 3 back to the start of corner 0.
    path.close();
    shapePath.close();
    // Merge the separately collected edge paths into the result.
    if (!shapePath.isEmpty()) {
      path.op(shapePath, Path.Op.UNION);
    }
  }

  /**
   * Builds the shape into the given {@link Path} without a {@link PathListener}.
   */
  public void buildPathWithoutListener(
      ShapeAppearance shapeAppearance, float interpolation, RectF bounds, @NonNull Path path) {
    // Call the main method with null for the PathListener
    buildPath(shapeAppearance, interpolation, bounds, null, path);
  }

  /**
   * Rotates corner or edge pieces by 90 degrees per index.
   */
  private float getAngleForIndex(int index) {
    // Index 0 gives 90, 1 gives 180, 2 gives 270 and 3 gives 360, which equals no rotation.
    return 90 * (index + 1);
  }

  /**
   * Assemble a temporary matrix for the corner located at the given index.
   */
  private void appendCornerTreatment(@NonNull BuildParams buildParams, int index) {
    // The corner treatment is not drawn on its own: it is passed to the edge treatment's drawRect,
    // which writes into cornerPaths[index] with a fixed 90-degree angle.
    RectFunction cornerTreatment = getCornerTreatment(index, buildParams.shapeAppearance);

    BoundsDrawer edgeTreatment = getEdgeTreatment(index, buildParams.shapeAppearance);
    edgeTreatment.drawRect(
            cornerPaths[index], 90.0f,
            buildParams.interpolation,
            buildParams.bounds,
            cornerTreatment);

    float angleStep = getAngleForIndex(index);
    // Translate followed by preRotate maps a local point p to corner + R·p. Example for index 0 at
    // the top-right corner: local (10, 0) rotated 90 degrees becomes (0, 10) and lands at (right,
    // top + 10), so local x runs down the right side.
    cornerMatrices[index].reset();
    setCornerPoint(index, buildParams.bounds, pointF);
    cornerMatrices[index].setTranslate(pointF.x, pointF.y);
    cornerMatrices[index].preRotate(angleStep);
  }

  /**
   * Assemble a temporary Matrix for the edge (between the corner indicated by the index and the
   * index + 1 corner) and appends the edge treatment path to the current shape path.
   */
  private void appendEdgeTreatment(@NonNull BuildParams buildParams, int index) {
    // Index 3 wraps to 0, so the last edge runs from the top-left corner back to the top-right
    // one.
    int nextIndex = (index + 1) % 4;
    // Both points are mapped into bounds coordinates so that their distance is measured in the
    // same space.
    scratch[0] = cornerPaths[index].getEndX();
    scratch[1] = cornerPaths[index].getEndY();
    cornerMatrices[index].mapPoints(scratch);
    scratch2[0] = cornerPaths[nextIndex].getStartX();
    scratch2[1] = cornerPaths[nextIndex].getStartY();
    cornerMatrices[nextIndex].mapPoints(scratch2);
    // Distance from this corner's end to the next corner's start, less a small margin.
    float edgeLength =
        Math.max(
            (float) Math.hypot(scratch[0] - scratch2[0], scratch[1] - scratch2[1])
                - 0.001f,
            0.0f);
    float boundsOffset = getEdgeOffset(buildParams.bounds, index);
    // The side is built from the edge matrix origin, which setupEdgeMatrix placed at the corner's
    // end.
    pathPoint.setPosition(0, 0);
    PathStep edgeSide = getSideTreatment(index, buildParams.shapeAppearance);
    edgeSide.addStep(edgeLength, boundsOffset, buildParams.interpolation, pathPoint);

    boundsIntersectionPath.reset();
    // The mapped edge is drawn into its own path first so that it can be tested against both
    // neighbouring corners.
    pathPoint.drawTo(edgeMatrices[index], boundsIntersectionPath);
    // A closed side, or one that overlaps either adjacent corner, goes into shapePath as a
    // separate contour; otherwise it continues the main contour from the corner's end.
    if (useCornerBoundsForIntersectionCheck
        && (edgeSide.isClosed()
        || intersectsEdge(boundsIntersectionPath, index)
        || intersectsEdge(boundsIntersectionPath, nextIndex))) {
      boundsIntersectionPath.op(boundsIntersectionPath, boundsPath, Path.Op.DIFFERENCE);
      scratch[0] = pathPoint.getStartX();
      scratch[1] = pathPoint.getStartY();
      edgeMatrices[index].mapPoints(scratch);
      // moveTo starts a new contour, so this edge is not joined by a line to whatever shapePath
      // already holds.
      shapePath.moveTo(scratch[0], scratch[1]);
      pathPoint.drawTo(edgeMatrices[index], shapePath);
    } else {
      pathPoint.drawTo(edgeMatrices[index], buildParams.path);
    }

    if (buildParams.listener != null) {
      // The third argument is the index 0 to 3.
      buildParams.listener.onEdge(pathPoint, edgeMatrices[index], index);
    }
  }

  /**
   * Draws the corner at toEdgeIndex in bounds coordinates, intersects it with the given path and
   * returns true when the intersection has non-empty bounds; the path argument is replaced by that
   * intersection.
   */
  @RequiresApi(19)
  private boolean intersectsEdge(Path bounds, int toEdgeIndex) {
    cornerIntersectionPath.reset();
    cornerPaths[toEdgeIndex].drawTo(cornerMatrices[toEdgeIndex], cornerIntersectionPath);

    RectF bl = new RectF();
    bounds.computeBounds(bl, true);
    cornerIntersectionPath.computeBounds(bl, true);

    bounds.op(cornerIntersectionPath, Path.Op.INTERSECT);
    bounds.computeBounds(bl, true);

    // If the corner and bounds intersect, they will create a non empty-bounds
    return !bl.isEmpty() || bl.width() > 1 && bl.height() > 1;
  }

  /**
   * Indices run clockwise on screen from the top-right corner: 0 top-right, 1 bottom-right, 2
   * bottom-left, 3 top-left; any other index is treated as 0.
   */
  private void setCornerPoint(int index, @NonNull RectF bounds, @NonNull PointF pointF) {
    switch (index) {
      case 1:
        pointF.set(bounds.right, bounds.bottom);
        break;
      case 2:
        pointF.set(bounds.left, bounds.bottom);
        break;
      case 3:
        pointF.set(bounds.left, bounds.top);
        break;
      case 0:
      default:
        pointF.set(bounds.right, bounds.top);
        break;
    }
  }

  private RectFunction getCornerTreatment(int index, @NonNull ShapeAppearance shapeAppearance) {
    switch (index) {
      case 1:
        return shapeAppearance.getBottomRightCorner();
      case 2:
        return shapeAppearance.getBottomLeftCorner();
      case 3:
        return shapeAppearance.getTopLeftCorner();
      case 0:
      default:
        return shapeAppearance.getTopRightCorner();
    }
  }

  /**
   * Edge 0 is the right side, 1 the bottom, 2 the left and 3 the top, matching the corner order of
   * setCornerPoint.
   */
  private BoundsDrawer getEdgeTreatment(int index, @NonNull ShapeAppearance shapeAppearance) {
    switch (index) {
      case 1:
        return shapeAppearance.getBottomEdge();
      case 2:
        return shapeAppearance.getLeftEdge();
      case 3:
        return shapeAppearance.getTopEdge();
      case 0:
      default:
        return shapeAppearance.getRightEdge();
    }
  }

  /**
   * Measures from the mapped end of corner index to the bounds centre: along y for edges 0 and 2,
   * along x for 1 and 3. Example with bounds 0..200 by 0..100: corner 0 ending at (200, 20) gives
   * |50 - 20| = 30. Overwrites scratch.
   */
  private float getEdgeOffset(@NonNull RectF bounds, int index) {
    scratch[0] = cornerPaths[index].getEndX();
    scratch[1] = cornerPaths[index].getEndY();

    cornerMatrices[index].mapPoints(scratch);
    float edgeLength;
    if (index == 1 || index == 3) {
      edgeLength = Math.abs(bounds.centerX() - scratch[0]);
    } else {
      edgeLength = Math.abs(bounds.centerY() - scratch[1]);
    }

    return edgeLength;
  }

  private PathStep getSideTreatment(int index, @NonNull ShapeAppearance shapeAppearance) {
    switch (index) {
      case 1:
        return shapeAppearance.getBottomSide();
      case 2:
        return shapeAppearance.getLeftSide();
      case 3:
        return shapeAppearance.getTopSide();
      case 0:
      default:
        return shapeAppearance.getRightSide();
    }
  }

  /**
   * Index 0 starts the contour with moveTo; later indices draw a line from the previous edge's
   * end, which also bridges the gap when that edge went into shapePath instead.
   */
  private void appendShapeSegment(@NonNull BuildParams buildParams, int index) {
    scratch[0] = cornerPaths[index].getStartX();
    scratch[1] = cornerPaths[index].getStartY();
    cornerMatrices[index].mapPoints(scratch);
    if (index == 0) {
      buildParams.path.moveTo(scratch[0], scratch[1]);
    } else {
      buildParams.path.lineTo(scratch[0], scratch[1]);
    }

    cornerPaths[index].drawTo(cornerMatrices[index], buildParams.path);

    if (buildParams.listener != null) {
      buildParams.listener.onCorner(cornerPaths[index], cornerMatrices[index], index);
    }
  }

  /**
   * Sets up the edge matrix at the end of the corner with the given index.
   */
  private void setupEdgeMatrix(int index) {
    // Must run after appendCornerTreatment for the same index, because it reads the corner target
    // and matrix set there.
    scratch[0] = cornerPaths[index].getEndX();
    scratch[1] = cornerPaths[index].getEndY();
    cornerMatrices[index].mapPoints(scratch);
    float angle = getAngleForIndex(index);
    edgeMatrices[index].reset();
    edgeMatrices[index].setTranslate(scratch[0], scratch[1]);
    edgeMatrices[index].preRotate(angle);
  }

  /**
   * A listener for tracking path corners and edges.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public interface PathListener {

    /**
     * A callback for a corner creation within buildPath.
     */
    void onCorner(DrawTarget shapePath, Matrix cornerTransform, int cornerAngle);

    /**
     * A callback for an edge creation within buildPath.
     */
    void onEdge(
        DrawTarget shapeEdgePath, Matrix edgeTransform, int edgeAngle);
  }
}
