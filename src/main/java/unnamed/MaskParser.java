/*
 * Parses one shape object from a streaming JSON reader in two phases. First, parse opens the
 * object and scans keys until it finds "ty". Then it hands the same open reader to the parser for
 * that kind, which keeps reading the remaining keys of that object. After the kind parser returns,
 * parse drains any keys left and closes the object, so each call consumes one whole object. Groups
 * call parse back for each entry of their item array, so nesting recurses, and both gradient
 * readers share parseGradient and fall back to a constant opacity of 100.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads one shape of a layer's shape list (or of a group): its "ty" names the kind. Groups, gradient fills,
 * transforms, paths, rectangles and repeaters become the models this engine draws; kinds it has no drawn
 * content for are skipped with a warning on the composition.
 */
class MaskParser {
    /**
     * The case numbers in each switch below are positions in these lists, so reordering a list's
     * names without renumbering its switch would route values to the wrong fields.
     */
    private static final JsonReader.Options TYPE_NAMES = JsonReader.Options.of("ty");
    private static final JsonReader.Options GROUP_NAMES = JsonReader.Options.of("nm", "hd", "it");
    private static final JsonReader.Options GRADIENT_FILL_NAMES = JsonReader.Options.of("nm", "g", "o", "t", "s", "e", "r", "hd");
    private static final JsonReader.Options GRADIENT_NAMES = JsonReader.Options.of("p", "k");
    /**
     * Position 11, "d", holds the dash array read by case 11 of the stroke switch.
     */
    private static final JsonReader.Options GRADIENT_STROKE_NAMES = JsonReader.Options.of(
            "nm", "g", "o", "w", "s", "e", "t", "lc", "lj", "ml", "hd", "d");
    private static final JsonReader.Options DASH_NAMES = JsonReader.Options.of("n", "v");

    @Nullable
    static ValueResolver parse(JsonReader reader, AnimationComposition composition) throws EOFException, JsonDataException {
        // The loop stops as soon as "ty" is read, so keys after it stay unread for the kind
        // parser, while keys before it are skipped and never reach that parser.
        String type = null;
        reader.beginObject();
        while (type == null && reader.hasNext()) {
            if (reader.selectName(TYPE_NAMES) == 0) {
                type = reader.nextString();
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        // Stays null when there is no "ty" key or the kind is not handled below; parseGroup drops
        // null results.
        ValueResolver model = null;
        if (type != null) {
            switch (type) {
                case "gr":
                    model = parseGroup(reader, composition);
                    break;
                case "gf":
                    model = parseGradientFill(reader, composition);
                    break;
                case "gs":
                    model = parseGradientStroke(reader, composition);
                    break;
                case "tr":
                    model = ShapeParser.parse(reader, composition);
                    break;
                case "sh":
                    model = ResponseParser.parse(reader, composition);
                    break;
                case "rc":
                    model = JsonShapeParser.parse(reader, composition);
                    break;
                case "rp":
                    model = SettingsReader.parse(reader, composition);
                    break;
                default:
                    composition.addWarning("Shape type " + type + " is not drawn.");
                    break;
            }
        }
        // The kind parsers loop until hasNext is false, so this mostly drains objects with no type
        // or an unhandled kind; endObject needs every key consumed first.
        while (reader.hasNext()) {
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        return model;
    }

    /**
     * Runs inside the object parse already opened, so it neither begins nor ends it; name, hidden
     * flag and item array may come in any order.
     */
    private static Shape parseGroup(JsonReader reader, AnimationComposition composition) throws EOFException, JsonDataException {
        String name = null;
        boolean hidden = false;
        List<ValueResolver> items = new ArrayList<>();
        while (reader.hasNext()) {
            switch (reader.selectName(GROUP_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    hidden = reader.nextBoolean();
                    break;
                case 2:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each item is a whole shape object that parse opens and closes itself;
                        // unhandled kinds come back null and are left out, so the list can be
                        // shorter than the array.
                        ValueResolver item = parse(reader, composition);
                        if (item != null) {
                            items.add(item);
                        }
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        return new Shape(name, items, hidden);
    }

    @Nullable
    private static GradientColorValue parseGradient(JsonReader reader, AnimationComposition composition) throws EOFException, JsonDataException {
        GradientColorValue color = null;
        int points = -1;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(GRADIENT_NAMES)) {
                case 0:
                    points = reader.nextInt();
                    break;
                case 1:
                    color = AnimatableValueParser.loadIndexed(reader, composition, points);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return color;
    }

    /**
     * Keys may come in any order; fields whose key is absent stay null, the miter limit stays 0
     * and hidden stays false, except opacity, which gets a default below.
     */
    private static GradientStroke parseGradientStroke(JsonReader reader, AnimationComposition composition) throws EOFException, JsonDataException {
        String name = null;
        GradientColorValue color = null;
        IntegerKeyframeAnimation opacity = null;
        FloatKeyframeAnimation width = null;
        PointFKeyframeAnimation start = null;
        PointFKeyframeAnimation end = null;
        GradientType gradientType = null;
        ShapeLayer.BlendMode cap = null;
        ShapeLayer.MatteMode join = null;
        float miterLimit = 0f;
        boolean hidden = false;
        FloatKeyframeAnimation dashOffset = null;
        List<FloatKeyframeAnimation> dashPattern = new ArrayList<>();
        while (reader.hasNext()) {
            switch (reader.selectName(GRADIENT_STROKE_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    color = parseGradient(reader, composition);
                    break;
                case 2:
                    opacity = AnimatableValueParser.loadTyped(reader, composition);
                    break;
                case 3:
                    width = AnimatableValueParser.loadDefault(reader, composition);
                    break;
                case 4:
                    start = AnimatableValueParser.loadFiltered(reader, composition);
                    break;
                case 5:
                    end = AnimatableValueParser.loadFiltered(reader, composition);
                    break;
                case 6:
                    // A value of 1 selects linear; any other number, such as 2, selects radial.
                    gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
                    break;
                case 7:
                    // The stored numbers are one-based: 1 picks the first constant, 2 the second;
                    // a 0, or a number above the constant count, throws
                    // ArrayIndexOutOfBoundsException.
                    cap = ShapeLayer.BlendMode.values()[reader.nextInt() - 1];
                    break;
                case 8:
                    // Same one-based mapping as the cap above.
                    join = ShapeLayer.MatteMode.values()[reader.nextInt() - 1];
                    break;
                case 9:
                    miterLimit = (float) reader.nextDouble();
                    break;
                case 10:
                    hidden = reader.nextBoolean();
                    break;
                case 11:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each dash entry is an object with a kind "n" and a value "v", read in
                        // either order and acted on only once that object is closed.
                        String kind = null;
                        FloatKeyframeAnimation value = null;
                        reader.beginObject();
                        while (reader.hasNext()) {
                            switch (reader.selectName(DASH_NAMES)) {
                                case 0:
                                    kind = reader.nextString();
                                    break;
                                case 1:
                                    value = AnimatableValueParser.loadDefault(reader, composition);
                                    break;
                                default:
                                    reader.skipName();
                                    reader.skipValue();
                                    break;
                            }
                        }
                        reader.endObject();
                        // Kind "o" sets the offset, the last one winning; "d" and "g" append to
                        // the pattern in array order; any other kind is ignored.
                        if ("o".equals(kind)) {
                            dashOffset = value;
                        } else if ("d".equals(kind) || "g".equals(kind)) {
                            dashPattern.add(value);
                        }
                    }
                    reader.endArray();
                    // a single dash length is the gap too
                    if (dashPattern.size() == 1) {
                        // For example a pattern holding only a length of 5 becomes 5, 5, with the
                        // same value object in both places.
                        dashPattern.add(dashPattern.get(0));
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        // Without an "o" key the opacity is a single keyframe of 100, a constant value, rather
        // than null.
        if (opacity == null) {
            opacity = new IntegerKeyframeAnimation(Collections.singletonList(new Keyframe<>(100)));
        }
        // The constructor's argument order differs from the key order above: the type comes before
        // the color, and the width after the end point.
        return new GradientStroke(name, gradientType, color, opacity, start, end, width, cap, join, miterLimit,
                dashPattern, dashOffset, hidden);
    }

    /**
     * Reads a gradient fill the same way as parseGradientStroke, without width, line or dash keys;
     * the fill rule defaults to winding.
     */
    private static FillContent parseGradientFill(JsonReader reader, AnimationComposition composition) throws EOFException, JsonDataException {
        String name = null;
        GradientColorValue color = null;
        IntegerKeyframeAnimation opacity = null;
        GradientType gradientType = null;
        PointFKeyframeAnimation start = null;
        PointFKeyframeAnimation end = null;
        Path.FillType fillType = Path.FillType.WINDING;
        boolean hidden = false;
        while (reader.hasNext()) {
            switch (reader.selectName(GRADIENT_FILL_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    color = parseGradient(reader, composition);
                    break;
                case 2:
                    opacity = AnimatableValueParser.loadTyped(reader, composition);
                    break;
                case 3:
                    gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
                    break;
                case 4:
                    start = AnimatableValueParser.loadFiltered(reader, composition);
                    break;
                case 5:
                    end = AnimatableValueParser.loadFiltered(reader, composition);
                    break;
                case 6:
                    // A value of 1 keeps winding; any other number gives even-odd.
                    fillType = reader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
                    break;
                case 7:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        if (opacity == null) {
            opacity = new IntegerKeyframeAnimation(Collections.singletonList(new Keyframe<>(100)));
        }
        return new FillContent(name, gradientType, fillType, color, opacity, start, end, null, null, hidden);
    }
}
