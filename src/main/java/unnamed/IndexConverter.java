/*
 * Parses a gradient value into a GradientColor. It reads floats from a JSON array, or bare values
 * when there is no array, as groups of [position, r, g, b] in the range 0..1, followed by optional
 * [position, opacity] pairs. A colorPoints of -1 means the count is taken from the length divided
 * by 4. Example: [0,1,0,0, 1,0,0,1] gives two stops, red at 0 and blue at 1, both fully opaque.
 */
package unnamed;

import android.graphics.Color;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a gradient of the document: {@code colorPoints} stops of [position, r, g, b] (0..1 each),
 * optionally followed by opacity stops of [position, alpha] that set the alpha of the colours.
 */
public class IndexConverter implements ValueCallback2<GradientColor> {
    /**
     * Overwritten while parsing, by the single-colour case or the -1 count, so later reads on the
     * same instance use the stored count.
     */
    private int colorPoints;

    public IndexConverter(int colorPoints) {
        this.colorPoints = colorPoints;
    }

    @Override
    public GradientColor getValue(JsonReader reader, float scale) throws EOFException, JsonDataException {
        List<Float> array = new ArrayList<>();
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            array.add((float) reader.nextDouble());
        }
        if (isArray) {
            reader.endArray();
        }
        // One colour written at position 1 is expanded into two identical stops at 0 and 1. For
        // example, [1,0.2,0.4,0.6] becomes [0,0.2,0.4,0.6, 1,0.2,0.4,0.6].
        if (array.size() == 4 && array.get(0) == 1f) {
            // one colour: a gradient from it to itself
            array.set(0, 0f);
            array.add(1f);
            array.add(array.get(1));
            array.add(array.get(2));
            array.add(array.get(3));
            colorPoints = 2;
        }
        if (colorPoints == -1) {
            colorPoints = array.size() / 4;
        }
        float[] positions = new float[colorPoints];
        int[] colors = new int[colorPoints];
        for (int i = 0; i < colorPoints; i++) {
            positions[i] = array.get(i * 4);
            // Components are scaled and truncated: 0.5 gives 127. Alpha is 255 until the opacity
            // stops override it.
            colors[i] = Color.argb(255, (int) (array.get(i * 4 + 1) * 255),
                    (int) (array.get(i * 4 + 2) * 255), (int) (array.get(i * 4 + 3) * 255));
        }
        // Opacity pairs start right after the colour stops, at index colorPoints × 4.
        applyOpacityStops(colors, positions, array, colorPoints * 4);
        return new GradientColor(positions, colors);
    }

    // Sets each colour's alpha from the opacity stops (pairs after the colour stops), interpolated at its position.
    private static void applyOpacityStops(int[] colors, float[] positions, List<Float> array, int start) {
        // A trailing odd value is dropped by the integer division, and with no pairs the colours
        // keep alpha 255.
        int stops = (array.size() - start) / 2;
        if (stops <= 0) {
            return;
        }
        for (int i = 0; i < colors.length; i++) {
            float position = positions[i];
            float opacity = array.get(start + 1);
            for (int j = 0; j < stops; j++) {
                float stopPosition = array.get(start + j * 2);
                float stopOpacity = array.get(start + j * 2 + 1);
                // Interpolates between the stop before this position and the first stop at or
                // after it. Example: stops (0,1) and (1,0) at position 0.5 give fraction 0.5 and
                // opacity 0.5, so alpha 127.
                if (stopPosition >= position) {
                    if (j == 0) {
                        opacity = stopOpacity;
                    } else {
                        float lastPosition = array.get(start + (j - 1) * 2);
                        float lastOpacity = array.get(start + (j - 1) * 2 + 1);
                        // When two stops share a position the fraction is 1, which avoids dividing
                        // by zero.
                        float fraction = stopPosition == lastPosition ? 1f
                                : (position - lastPosition) / (stopPosition - lastPosition);
                        opacity = lastOpacity + fraction * (stopOpacity - lastOpacity);
                    }
                    break;
                }
                // A position past every stop keeps the last stop's opacity.
                opacity = stopOpacity;
            }
            colors[i] = Color.argb((int) (opacity * 255), Color.red(colors[i]), Color.green(colors[i]),
                    Color.blue(colors[i]));
        }
    }
}
