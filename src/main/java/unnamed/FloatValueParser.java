/*
 * Reads one float from the JSON reader and multiplies it by the scale, through one shared
 * instance.
 */
package unnamed;

import java.io.EOFException;

/**
 * FloatValueParser
 * <p>
 * 从JSON读取浮点值并按比例缩放。
 */
public class FloatValueParser implements ValueCallback2<Float> {
  public static final FloatValueParser INSTANCE = new FloatValueParser();

  private FloatValueParser() {
  }

  @Override
  public Float getValue(JsonReader reader, float scale) throws EOFException, JsonDataException {
    return JsonValueReader.readFloat(reader) * scale;
  }
}
