/*
 * Reads one layer object from a streaming JSON reader into a ShapeLayer. Keys are matched against
 * a fixed option table, and animated values are handed to AnimatableValueParser. Unknown keys are
 * skipped, so extra fields are tolerated. A nested array of mask entries is split into one inbound
 * offset and a list of mask offsets, and a missing group value gets a default before construction.
 */
package unnamed;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class DocumentParser {

  /**
   * An entry's position here is its case number in parse's switch, so reordering entries changes
   * which branch handles each key.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of(
          StringDecoder2.decode("JSE="),
          StringDecoder2.decode("KA=="), StringDecoder2.decode("PA=="),
          StringDecoder2.decode("JA=="),
          StringDecoder2.decode("Jy8="),
          StringDecoder2.decode("JyY="),
          StringDecoder2.decode("JiA="),
          StringDecoder2.decode("Iyg="), StringDecoder2.decode("Lw=="));

  private static final JsonReader.Options MASK_NAMES = JsonReader.Options.of(StringDecoder2.decode("JQ=="), StringDecoder2.decode("PQ=="));

  static ShapeLayer parse(JsonReader reader, AnimationComposition composition)
      throws EOFException, JsonDataException {
    String layerName = null;
    List<FloatKeyframeAnimation> masks = new ArrayList<>();

    FloatKeyframeAnimation inOffset = null;
    FloatKeyframeAnimation outOffset = null;
    Anchor timeRemapping = null;

    ShapeLayer.BlendMode blendMode = null;
    ShapeLayer.MatteMode matteMode = null;
    float opacity = 0f;
    boolean hidden = false;
    IntegerKeyframeAnimation shapeGroup = null;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          layerName = reader.nextString();
          break;
        case 1:
          timeRemapping = AnimatableValueParser.loadBatch(reader, composition);
          break;
        case 2:
          outOffset = AnimatableValueParser.loadDefault(reader, composition);
          break;
        case 3:
          shapeGroup = AnimatableValueParser.loadTyped(reader, composition);
          break;
        case 4:
          // The JSON value is one-based: 1 selects the first constant, while 0 or a value past the
          // enum size throws ArrayIndexOutOfBoundsException.
          blendMode = ShapeLayer.BlendMode.values()[reader.nextInt() - 1];
          break;
        case 5:
          matteMode = ShapeLayer.MatteMode.values()[reader.nextInt() - 1];
          break;
        case 6:
          opacity = (float) reader.nextDouble();
          break;
        case 7:
          hidden = reader.nextBoolean();
          break;
        case 8:
          reader.beginArray();
          while (reader.hasNext()) {
            reader.beginObject();
            FloatKeyframeAnimation offset = null;
            String mode = null;
            while (reader.hasNext()) {
              switch (reader.selectName(MASK_NAMES)) {
                case 0:
                  mode = reader.nextString();
                  break;
                case 1:
                  offset = AnimatableValueParser.loadDefault(reader, composition);
                  break;
                default:
                  reader.skipName();
                  reader.skipValue();
              }
            }
            reader.endObject();
            // An entry whose mode matches the first decoded value sets inOffset, and a later such
            // entry overwrites it. The two other matching modes append to masks and turn on
            // performance tracking. Any other mode is ignored.
            if (mode.equals(StringDecoder2.decode("JA=="))) {
              inOffset = offset;
            } else if (mode.equals(StringDecoder2.decode("Lw=="))
                || mode.equals(StringDecoder2.decode("LA=="))) {
              composition.setPerformanceTrackingEnabled(true);
              masks.add(offset);
            }
          }
          reader.endArray();
          // A single mask is duplicated, so [m] becomes [m, m]; zero masks, or two or more, stay
          // as read.
          if (masks.size() == 1) {
            masks.add(masks.get(0));
          }
          break;

        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    // With no group value, a constant keyframe of 100 is used, so the constructor never gets null
    // here.
    if (shapeGroup == null) {
      shapeGroup = new IntegerKeyframeAnimation(Collections.singletonList(new Keyframe<>(100)));
    }

    return new ShapeLayer(layerName, inOffset, masks, timeRemapping, shapeGroup, outOffset,
        blendMode, matteMode, opacity, hidden);
  }
}
