/*
 * Singleton converter that reads one float from the JSON reader, multiplies it by the given scale
 * and rounds the product to the nearest int.
 */
package unnamed;

import java.io.EOFException;

public class ScaledIntConverter implements ValueCallback2<Integer> {
    final public static ScaledIntConverter INSTANCE = new ScaledIntConverter();

    private ScaledIntConverter() {}

    @Override
    public Integer getValue(JsonReader reader, float scale) throws EOFException, JsonDataException {
        return Math.round(JsonValueReader.readFloat(reader) * scale);
    }
}
