/*
 * Collects RangeContent items and, on draw, calls DensityHelper.applyTrim on the path once per
 * item, from the last added to the first.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class DrawableGroup {
    private final List<RangeContent> contents = new ArrayList<>();

    public void draw(Path path) {
        for (int i = contents.size() - 1; i >= 0; i--) {
            DensityHelper.applyTrim(path, contents.get(i));
        }
    }

    void add(RangeContent content) {
        contents.add(content);
    }
}
