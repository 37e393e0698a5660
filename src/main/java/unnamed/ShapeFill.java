/*
 * Holds an immutable solid fill: a name, a hidden flag, a Path.FillType, a colour animation and an
 * opacity animation. The getters return the stored objects unchanged.
 */
package unnamed;

import android.graphics.Path;

/** A solid fill of the document's shapes: its colour, opacity and fill rule. */
public class ShapeFill {
    private final String name;
    private final boolean hidden;
    /**
     * On Android, the fill type chooses between winding and even-odd rules, which decide whether
     * overlapping or nested parts of a path are filled.
     */
    private final Path.FillType fillType;
    private final Anchor color;
    private final IntegerKeyframeAnimation opacity;
    private final boolean fillEnabled;

    public ShapeFill(String name, boolean hidden, Path.FillType fillType, Anchor color, IntegerKeyframeAnimation opacity,
            boolean fillEnabled) {
        this.name = name;
        this.hidden = hidden;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.fillEnabled = fillEnabled;
    }

    public String getName() {
        return name;
    }

    public boolean isHidden() {
        return hidden;
    }

    public Path.FillType getFillType() {
        return fillType;
    }

    public Anchor getColor() {
        return color;
    }

    public IntegerKeyframeAnimation getOpacity() {
        return opacity;
    }
}
