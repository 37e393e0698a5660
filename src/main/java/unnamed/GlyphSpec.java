/*
 * Immutable description of one glyph: its outline shapes, character, size, advance width, font
 * family and style. The hash uses only character, style and font family, through computeHash. That
 * lets a caller build the same key for a lookup from those three values without creating a
 * GlyphSpec.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class GlyphSpec {
    private final List<Shape> shapes;
    private final char character;
    private final double size;
    private final double width;
    private final String fontFamily;
    private final String style;

    public GlyphSpec(List<Shape> shapes, char character, double size, double width, String fontFamily, String style) {
        this.shapes = shapes;
        this.character = character;
        this.size = size;
        this.width = width;
        this.fontFamily = fontFamily;
        this.style = style;
    }

    /**
     * Folds the three values with the usual multiply-by-31 scheme, starting from 0. style and
     * fontFamily must be non-null because their hashCode is called directly.
     */
    public static int computeHash(char c, String style, String fontFamily) {
        int result = 0;
        result = 31 * result + (int) c;
        result = 31 * result + style.hashCode();
        result = 31 * result + fontFamily.hashCode();
        return result;
    }

    @Override
    public int hashCode() {
        return computeHash(character, style, fontFamily);
    }

    public double getWidth() {
        return width;
    }

    public List<Shape> getShapes() {
        return shapes;
    }

}
