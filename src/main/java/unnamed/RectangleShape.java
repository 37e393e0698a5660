/*
 * Holds a named shape's keyframed position and size, plus hidden and reversed flags, all fixed at
 * construction. toContent turns these values into EllipseContent for a given Lottie drawable and
 * layer.
 */
package unnamed;

import android.graphics.PointF;

public class RectangleShape implements ValueResolver
{
  private final String name;
  private final KeyframeSource<PointF, PointF> position;
  private final KeyframeSource<PointF, PointF> size;
  private final boolean hidden;
  private final boolean reversed;

  public RectangleShape(
      String name,
      KeyframeSource<PointF, PointF> position,
      KeyframeSource<PointF, PointF> size,
      boolean hidden,
      boolean reversed
  ) {
    this.name = name;
    this.position = position;
    this.size = size;
    this.hidden = hidden;
    this.reversed = reversed;
  }

  public KeyframeSource<PointF, PointF> getSize() {
    return size;
  }

  public boolean isHidden() {
    return hidden;
  }

  public boolean isReversed() {
    return reversed;
  }

  public KeyframeSource<PointF, PointF> getPosition() {
    return position;
  }

  public String getName() {
    return name;
  }

  @Override
  public NamedNode toContent(com.airbnb.lottie.LottieDrawable drawable, BaseLayer layer)
  {
    // Each call creates a new EllipseContent that reads this shape's values.
    return new EllipseContent(drawable, layer, this);
  }
}
