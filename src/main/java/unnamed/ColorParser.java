/*
 * Reads a JSON color given as three or four numbers, bare or inside an array, into an Android ARGB
 * int; it is shared through INSTANCE because the constructor is private.
 */
package unnamed;

import android.graphics.Color;

import java.io.EOFException;

public class ColorParser implements ValueCallback2<Integer> {

    private ColorParser() { }

    @Override public Integer getValue(JsonReader reader, float scale) throws EOFException, JsonDataException {
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        double r = reader.nextDouble();
        double g = reader.nextDouble();
        double b = reader.nextDouble();

        double a = 1.0;
        // A fourth number, when present, is alpha; otherwise alpha stays 1.0.
        if (reader.peek() == JsonReader.Token.NUMBER) {
            a = reader.nextDouble();
        }
        if (isArray) {
            reader.endArray();
        }

        // When r, g and b are all at most 1 they are read as fractions: [1, 0.5, 0] gives 255, 127
        // after the int cast, and 0, and a default alpha of 1 becomes 255.
        if (r <= 1 && g <= 1 && b <= 1) {
            r *= 255;
            g *= 255;
            b *= 255;
            if (a <= 1) {
                a *= 255;
            }
        }

        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }

    public static final ColorParser INSTANCE = new ColorParser();
}
