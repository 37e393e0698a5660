/*
 * Holds parallel arrays of stop positions and colors for a gradient; lerp overwrites both arrays
 * in place by blending two other gradients.
 */
package unnamed;

public class GradientColor {
  private final float[] positions;
  private final int[] colors;

  public GradientColor(float[] positions, int[] colors) {
    this.positions = positions;
    this.colors = colors;
  }

  /**
   * Writes into this object's own arrays. Only the two color counts are checked, and a mismatch
   * throws IllegalArgumentException. For example, positions 0.2 and 0.6 at progress 0.5 give 0.4.
   */
  public void lerp(GradientColor gc1, GradientColor gc2, float progress) {
    if (gc1.colors.length != gc2.colors.length) {
      throw new IllegalArgumentException(
              Strings.cookie("") + gc1.colors.length + Strings.cookie("") +gc2.colors.length +Strings.cookie(""));
    }

    for (int i = 0; i < gc1.colors.length; i++) {
      positions[i] =
          MathUtils.lerp(gc1.positions[i], gc2.positions[i], progress);
      colors[i] = ColorUtils.interpolateColor(progress, gc1.colors[i], gc2.colors[i]);
    }
  }

  public int getSize() {
    return colors.length;
  }

  /**
   * Returns the field itself, so writes to the returned array change this gradient.
   */
  public float[] getPositions() {
    return positions;
  }

  public int[] getColors() {
    return colors;
  }
}
