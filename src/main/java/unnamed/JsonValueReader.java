/*
 * Static helpers that read colors, floats and points from a streaming JsonReader. Each helper
 * consumes the whole value it reads and skips trailing extra elements, so the reader ends up just
 * past that value. The point readers multiply both coordinates by the float reader1, and readPoint
 * chooses among three JSON shapes by peeking at the next token.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.ColorInt;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

class JsonValueReader {
  private static final JsonReader.Options POINT_NAMES = JsonReader.Options.of(
          StringDecoder2.decode(""),
          StringDecoder2.decode(""));

  /**
   * Components are fractions scaled to 0-255 and truncated: [1, 0.5, 0] gives r=255, g=127, b=0. A
   * fourth element is skipped, and alpha is always 255.
   */
  static @ColorInt int readColor(JsonReader reader) throws EOFException, JsonDataException {
    reader.beginArray();
    int r = (int) (reader.nextDouble() * 255);
    int g = (int) (reader.nextDouble() * 255);
    int b = (int) (reader.nextDouble() * 255);
    while (reader.hasNext()) {
      reader.skipValue();
    }
    reader.endArray();
    return Color.argb(255, r, g, b);
  }

  /**
   * Accepts a bare number or an array whose first element is taken, so [2.5, 9] reads as 2.5; any
   * other token throws IllegalArgumentException.
   */
  static float readFloat(JsonReader reader) throws EOFException, JsonDataException {
    JsonReader.Token token = reader.peek();
    switch (token) {
      case NUMBER:
        return (float) reader.nextDouble();
      case BEGIN_ARRAY:
        reader.beginArray();
        float val = (float) reader.nextDouble();
        while (reader.hasNext()) {
          reader.skipValue();
        }
        reader.endArray();
        return val;
      default:
        throw new IllegalArgumentException(
            StringDecoder2.decode("") + token);
    }
  }

  static List<PointF> readPoints(JsonReader reader, float reader1) throws EOFException, JsonDataException {
    List<PointF> points = new ArrayList<>();

    reader.beginArray();
    // Stops at the first element that is not an array. Because this loop opens each inner array
    // itself, readPoint sees a NUMBER and goes to readPointFromValues.
    while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      reader.beginArray();
      points.add(readPoint(reader, reader1));
      reader.endArray();
    }
    reader.endArray();

    return points;
  }

  static PointF readPoint(JsonReader reader, float reader1)
          throws EOFException, JsonDataException {
    switch (reader.peek()) {
      case NUMBER:
        return readPointFromValues(reader, reader1);
      case BEGIN_ARRAY:
        return readPointFromArray(reader, reader1);
      case BEGIN_OBJECT:
        return readPointFromObject(reader, reader1);
      default:
        throw new IllegalArgumentException(
            StringDecoder2.decode("") + reader.peek());
    }
  }

  private static PointF readPointFromObject(JsonReader reader, float reader1)
          throws EOFException, JsonDataException {
    reader.beginObject();
    // x and y stay 0 when their names are absent, and unknown names and their values are skipped.
    float x = 0, y = 0;
    while (reader.hasNext()) {
      switch (reader.selectName(POINT_NAMES)) {
        case 0:
          x = readFloat(reader);
          break;
        case 1:
          y = readFloat(reader);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    return new PointF(x * reader1, y * reader1);
  }

  private static PointF readPointFromValues(JsonReader reader, float reader1)
          throws EOFException, JsonDataException {
    float x = (float) reader.nextDouble();
    float y = (float) reader.nextDouble();
    // Skips leftovers but leaves the enclosing array open; the caller owns endArray.
    while (reader.hasNext()) {
      reader.skipValue();
    }
    // With reader1 = 2, the values 3 and 4 become the point (6, 8).
    return new PointF(x * reader1, y * reader1);
  }

  private static PointF readPointFromArray(JsonReader reader, float reader1)
          throws EOFException, JsonDataException {
    reader.beginArray();
    float x = (float) reader.nextDouble();
    float y = (float) reader.nextDouble();
    // Unlike readPointFromValues, this variant opens and closes its own array.
    while (reader.peek() != JsonReader.Token.END_ARRAY) {
      reader.skipValue();
    }
    reader.endArray();
    return new PointF(x * reader1, y * reader1);
  }
}
