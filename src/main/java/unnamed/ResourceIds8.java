/*
 * Holds fixed int constants; as compile-time constants, their values are copied into the code that
 * uses them.
 */
package unnamed;

public final class ResourceIds8 {
    public static final int colorAccent = 2131034307;
    public static final int colorPrimary = 2131034303;
    public static final int iconLarge = 2131034284;
    public static final int iconSmall = 2131034304;
    public static final int layoutRoot = 2131034255;
    public static final int stringTitle = 2131034200;
}
