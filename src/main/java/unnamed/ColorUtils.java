/*
 * Blends two ARGB colors by a ratio. Red, green and blue are decoded from sRGB to linear light,
 * mixed linearly and encoded back. Alpha is mixed directly, without gamma.
 */
package unnamed;

public class ColorUtils {
    public static int interpolateColor(float ratio, int colorFrom, int colorTo) {
        // Equal colors are returned unchanged, which skips the gamma math.
        if (colorFrom == colorTo) {
            return colorFrom;
        }

        // Extract the ARGB components from the start color
        final float fromA = ((colorFrom >> 24) & 0xFF) / 255f;
        final float fromR = gammaDecode(((colorFrom >> 16) & 0xFF) / 255f);
        final float fromG = gammaDecode(((colorFrom >>  8) & 0xFF) / 255f);
        final float fromB = gammaDecode((colorFrom & 0xFF) / 255f);

        // Extract the RGB components from the end color
        final float toR = gammaDecode(((colorTo >> 16) & 0xFF) / 255f);
        final float toG = gammaDecode(((colorTo >>  8) & 0xFF) / 255f);
        final float toB = gammaDecode((colorTo & 0xFF) / 255f);

        // Example: black to white at ratio 0.5 gives linear 0.5, which encodes to about 0.735, so
        // each channel becomes round(187.5) = 188.
        float y = fromR + (toR - fromR) * ratio;
        final float r = gammaEncode(y) * 255f;
        y = fromG + (toG - fromG) * ratio;
        final float g = gammaEncode(y) * 255f;
        y = fromB + (toB - fromB) * ratio;
        final float b = gammaEncode(y) * 255f;

        final int a = Math.round((fromA + ((((colorTo >> 24) & 0xFF) / 255f) - fromA) * ratio) * 255f);

        return a << 24 | (Math.round(r) << 16) | (Math.round(g) << 8 ) | Math.round(b);
    }

    /**
     * The sRGB transfer curve uses a linear segment up to 0.0031308 and the power 1/2.4 above it;
     * gammaDecode is its inverse.
     */
    private static float gammaEncode(float c) {
        return c <= 0.0031308f
            ? c * 12.92f
            : (float) (Math.pow(c, 1 / 2.4f) * 1.055f - 0.055f);
    }

    private static float gammaDecode(float c) {
        return c <= 0.04045f
            ? c / 12.92f
            : (float) Math.pow((c + 0.055f) / 1.055f, 2.4f);
    }
}
