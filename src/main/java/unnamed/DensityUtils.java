package unnamed;

/**
 * The name most callers use for {@link Dimens}: dp to pixels on the display's density.
 */
public class DensityUtils extends Dimens {

    public static int getDensityIndependentPixels(float dp) {
        return dpToPx(dp);
    }
}
