/*
 * Lets an object accept a ShapeAppearance to apply to itself.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ShapeAppearanceSetter {
  void setShapeAppearanceModel(@NonNull ShapeAppearance shapeAppearance);
}
