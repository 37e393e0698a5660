/*
 * Four fixed int constants named for drawables, read statically without an instance.
 */
package unnamed;

public final class DrawableIds {
    public static final int DRAWABLE_COVER = 0x7F020019;
    public static final int DRAWABLE_ICON = 0x7F020018;
    public static final int DRAWABLE_PLACEHOLDER = 0x7F020002;
    public static final int DRAWABLE_BACKGROUND = 0x7F020001;
}
