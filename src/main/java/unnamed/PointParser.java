package unnamed;

import java.io.EOFException;

/** Reads a scale of the document: [x%, y%] (or two plain numbers), as factors times {@code scale}. */
public class PointParser implements ValueCallback2<ScaleFactor> {
    public static final PointParser INSTANCE = new PointParser();

    private PointParser() {
    }

    @Override
    public ScaleFactor getValue(JsonReader reader, float scale) throws EOFException, JsonDataException {
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        float sx = (float) reader.nextDouble();
        float sy = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (isArray) {
            reader.endArray();
        }
        return new ScaleFactor(sx / 100f * scale, sy / 100f * scale);
    }
}
