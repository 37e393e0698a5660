/*
 * Mutable holder of a rectangle's size, position, colors, corner radius and child anchors, read
 * outside the package only through four getters.
 */
package unnamed;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

public class ViewBounds {

    int height;

    @ColorInt
    int[] gradientColors = null;

    int radius;

    int width;

    int left = 0;

    int top = 0;

    @ColorInt
    int shadowColor;

    ViewAnchor anchor;

    int right;

    int bottom;

    boolean visible;

    final List<ViewAnchor> children = new ArrayList<>();

    /**
     * Starts at -1 rather than at the valid index 0.
     */
    int selectedIndex = -1;

    public int getHeight() {
        return this.height;
    }

    public int getLeft() {
        return this.left;
    }

    public int getTop() {
        return this.top;
    }

    public int getWidth() {
        return this.width;
    }
}
