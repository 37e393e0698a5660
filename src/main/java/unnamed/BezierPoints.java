/*
 * Holds one curve vertex with its incoming and outgoing control points as mutable PointF objects.
 * Setters change the stored points in place, and getters return those same instances, so changes
 * made through a returned point alter this object.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class BezierPoints {

  private final PointF vertex;
  private final PointF outControl;
  private final PointF inControl;

  public BezierPoints() {
    vertex = new PointF();
    outControl = new PointF();
    inControl = new PointF();
  }

  /**
   * Keeps the given PointF references as they are, so the caller and this object share them.
   */
  public BezierPoints(PointF vertex, PointF outControl, PointF inControl) {
    this.vertex = vertex;
    this.outControl = outControl;
    this.inControl = inControl;
  }

  public void setVertex(float x, float y) {
    vertex.set(x, y);
  }

  public void setOutControl(float x, float y) {
    outControl.set(x, y);
  }

  public void setInControl(float x, float y) {
    inControl.set(x, y);
  }

  public PointF getOutControl() {
    return outControl;
  }

  public PointF getInControl() {
    return inControl;
  }

  public PointF getVertex() {
    return vertex;
  }
}
