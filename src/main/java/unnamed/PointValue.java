/*
 * Immutable holder built by PathParser from one keyframe object. Every field is final and set only
 * in the constructor. A field the JSON omitted holds null or zero, except strokeOverFill, which is
 * true.
 */
package unnamed;

import androidx.annotation.ColorInt;

/** The text of a text layer at one keyframe, with its font, size, alignment, spacing and colours. */
public class PointValue {
    public final String text;
    public final String fontName;
    public final float size;
    public final int justification;
    public final int tracking;
    public final float lineHeight;
    public final float baselineShift;
    /**
     * Packed ARGB colour ints as returned by JsonValueReader.readColor; 0 when the entry was
     * absent.
     */
    @ColorInt public final int color;
    @ColorInt public final int strokeColor;
    public final float strokeWidth;
    public final boolean strokeOverFill;

    public PointValue(String text, String fontName, float size, int justification, int tracking,
            float lineHeight, float baselineShift, @ColorInt int color, @ColorInt int strokeColor,
            float strokeWidth, boolean strokeOverFill) {
        this.text = text;
        this.fontName = fontName;
        this.size = size;
        this.justification = justification;
        this.tracking = tracking;
        this.lineHeight = lineHeight;
        this.baselineShift = baselineShift;
        this.color = color;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.strokeOverFill = strokeOverFill;
    }
}
