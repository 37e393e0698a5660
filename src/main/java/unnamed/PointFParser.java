/*
 * A stateless singleton that parses a PointF from a JsonReader by passing the reader and scale to
 * JsonValueReader.readPoint.
 */
package unnamed;

import android.graphics.PointF;

import java.io.EOFException;

public class PointFParser implements ValueCallback2<PointF> {
  public static final PointFParser INSTANCE = new PointFParser();

  private PointFParser() {
  }

  @Override
  public PointF getValue(JsonReader reader, float scale) throws EOFException, JsonDataException {
    return JsonValueReader.readPoint(reader, scale);
  }
}
