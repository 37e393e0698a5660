/*
 * Builds Layer objects from a streaming JSON reader. parseLayer walks one JSON object, mapping
 * each recognised key by its index in LAYER_NAMES to a local variable, handing nested structures
 * to other parsers, and reporting warnings and dependency counts to the shared
 * AnimationComposition. After the object closes, it derives a keyframe list from two numeric
 * fields and passes everything positionally to the Layer constructor. createEmptyLayer makes a
 * placeholder Layer sized to the composition bounds without reading any JSON.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Rect;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LayerParser {
    /**
     * The position of each name here is the case number it selects in parseLayer's switch, so
     * reordering or inserting names shifts every case after that point.
     */
    private static final JsonReader.Options LAYER_NAMES = JsonReader.Options.of(
            Strings2.decode(""), Strings2.decode(""), Strings2.decode(""),
            Strings2.decode(""), Strings2.decode(""), Strings2.decode(""),
            Strings2.decode(""), Strings2.decode(""), Strings2.decode(""),
            Strings2.decode(""), Strings2.decode(""), Strings2.decode(""),
            Strings2.decode(""), Strings2.decode(""), Strings2.decode(""),
            Strings2.decode(""), Strings2.decode(""), Strings2.decode(""),
            Strings2.decode(""), Strings2.decode(""), Strings2.decode(""),
            Strings2.decode(""), Strings2.decode("")
    );
    /**
     * Names for the two keys handled inside the nested object of case 12, in case order.
     */
    private static final JsonReader.Options CHILD_NAMES = JsonReader.Options.of(
            Strings2.decode(""), Strings2.decode("")
    );
    /**
     * Names for the two keys of each entry in the array of case 13, in case order.
     */
    private static final JsonReader.Options SUB_NAMES = JsonReader.Options.of(
            Strings2.decode(""), Strings2.decode("")
    );

    /**
     * Uses -1 for both id-like long fields, no masks, shapes or keyframes, matte NONE, and width
     * and height taken from the composition bounds.
     */
    public static Layer createEmptyLayer(AnimationComposition parseContext) {
        Rect bounds = parseContext.getBounds();
        return new Layer(
                Collections.emptyList(),
                parseContext,
                Strings2.decode(""),
                -1L,
                Layer.LayerType.NONE,
                -1L,
                null,
                Collections.emptyList(),
                new RuleSet(),
                0,
                0,
                0,
                0f,
                0f,
                bounds.width(),
                bounds.height(),
                null,
                null,
                Collections.emptyList(),
                Layer.MatteMode.NONE,
                null,
                false,
                null,
                null
        );
    }

    /**
     * Reads exactly one JSON object and leaves the reader just after it; every local below keeps
     * its default when its key is absent.
     */
    public static Layer parseLayer(JsonReader reader, AnimationComposition parseContext)
            throws EOFException, JsonDataException {
        List<LayerMask> itemList = new ArrayList();
        List<ValueResolver> maskList = new ArrayList();
        String layerType = Strings2.decode("");
        long timeOffset = 0;
        // Stays -1 unless case 4 supplies a value, matching the placeholder built by
        // createEmptyLayer.
        long frameRate = -1;
        Layer.LayerType layerModel = null;
        String extraData = null;
        RuleSet matrixData = null;
        int maskData = 0;
        int filterData = 0;
        int paintData = 0;
        float flickerData = 0f;
        // Defaults to 1, unlike the other numeric fields, which default to 0.
        float sourceData = 1f;
        int triggerData = 0;
        int channelData = 0;
        boolean iconData = false;
        float randomData = 0f;
        float startData = 0f;
        PathKeyframeAnimation2 targetData = null;
        ResultPair objectData = null;
        FloatKeyframeAnimation lineData = null;
        Layer.MatteMode parser = Layer.MatteMode.NONE;
        String controlData = null;
        PayloadHolder effectData = null;
        SlotGroup updateData = null;

        reader.beginObject();
        while (reader.hasNext()) {
            int nameValue = reader.selectName(LAYER_NAMES);
            switch (nameValue) {
                case 0:
                    layerType = reader.nextString();
                    break;
                case 1:
                    timeOffset = (long) reader.nextInt();
                    break;
                case 2:
                    extraData = reader.nextString();
                    break;
                case 3:
                    int layerTypeInt = reader.nextInt();
                    layerModel = Layer.LayerType.UNSUPPORTED;
                    // Values below UNSUPPORTED's ordinal select the constant with that ordinal;
                    // any value at or above it stays UNSUPPORTED.
                    if (layerTypeInt < layerModel.ordinal()) {
                        layerModel = Layer.LayerType.values()[layerTypeInt];
                    }
                    break;
                case 4:
                    frameRate = (long) reader.nextInt();
                    break;
                case 5:
                    // The raw integer is scaled by screen density and truncated toward zero; e.g.
                    // 3 at density 1.5 gives 4.5, stored as 4. Cases 6, 16 and 17 scale the same
                    // way.
                    maskData = (int) (reader.nextInt() * DensityHelper.getDensity());
                    break;
                case 6:
                    triggerData = (int) (reader.nextInt() * DensityHelper.getDensity());
                    break;
                case 7: {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, and nothing here catches it, so the whole parse fails.
                    int hexValue = Color.parseColor(reader.nextString());
                    channelData = hexValue;
                    break;
                }
                case 8:
                    matrixData = ShapeParser.parse(reader, parseContext);
                    break;
                case 9:
                    int matteInt = reader.nextInt();
                    // An out-of-range matte value is only logged as a warning and leaves the mode
                    // NONE; it does not add a dependency.
                    if (matteInt >= Layer.MatteMode.values().length) {
                        String log = Strings2.decode("") + matteInt;
                        parseContext.addWarning(log);
                    } else {
                        parser = Layer.MatteMode.values()[matteInt];
                        switch (parser) {
                            case LUMA:
                            case LUMA_INVERTED:
                                String jsonRes = Strings2.decode("");
                                parseContext.addWarning(jsonRes);
                                break;
                        }
                        // Every in-range matte value adds one dependency, including the luma modes
                        // that also raise a warning.
                        parseContext.incrementDependencies(1);
                        break;
                    }
                    break;
                case 10:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        itemList.add(LayerMaskParser.parse(reader, parseContext));
                    }
                    // The dependency count grows by the number of masks read, e.g. three array
                    // entries add 3.
                    parseContext.incrementDependencies(itemList.size());
                    reader.endArray();
                    break;
                case 11:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ValueResolver maskEntry = MaskParser.parse(reader, parseContext);
                        // Entries for which MaskParser returns null are dropped, so maskList can
                        // be shorter than the JSON array.
                        if (maskEntry != null) {
                            maskList.add(maskEntry);
                        }
                    }
                    reader.endArray();
                    break;
                case 12:
                    reader.beginObject();
                    while (reader.hasNext()) {
                        int childName = reader.selectName(CHILD_NAMES);
                        switch (childName) {
                            case 0:
                                targetData = AnimatableValueParser.loadPlain(reader, parseContext);
                                break;
                            case 1:
                                reader.beginArray();
                                // Only the first array element is parsed; the rest are skipped,
                                // and an empty array leaves objectData null.
                                if (reader.hasNext()) {
                                    objectData = ItemParser2.parse(reader, parseContext);
                                }
                                while (reader.hasNext()) {
                                    reader.skipValue();
                                }
                                reader.endArray();
                                break;
                            default:
                                reader.skipValue();
                                reader.skipName();
                                break;
                        }
                    }
                    reader.endObject();
                    break;
                case 13: {
                    reader.beginArray();
                    List<String> refList = new ArrayList<>();
                    while (reader.hasNext()) {
                        reader.beginObject();
                        while (reader.hasNext()) {
                            int key = reader.selectName(SUB_NAMES);
                            switch (key) {
                                case 0:
                                    int kno = reader.nextInt();
                                    // Only type 29 and type 25 produce data; other type numbers
                                    // are read and ignored, and a later entry of the same type
                                    // replaces an earlier one.
                                    if (kno == 29) {
                                        effectData = ExtraParser.parse(reader, parseContext);
                                    } else if (kno == 25) {
                                        updateData = new ExtraReader().read(reader, parseContext);
                                    }
                                    break;
                                case 1:
                                    refList.add(reader.nextString());
                                    break;
                                default:
                                    reader.skipValue();
                                    reader.skipName();
                                    break;
                            }
                        }
                        reader.endObject();
                    }
                    reader.endArray();
                    // One warning listing every collected string is added after the array, even
                    // when the list is empty.
                    String effectsLog = Strings2.decode("") + refList;
                    parseContext.addWarning(effectsLog);
                    break;
                }
                case 14: {
                    // The JSON double is narrowed to float, as in cases 15, 18 and 19.
                    float scaleData = (float) reader.nextDouble();
                    sourceData = scaleData;
                    break;
                }
                case 15: {
                    float goalData = (float) reader.nextDouble();
                    flickerData = goalData;
                    break;
                }
                case 16:
                    filterData = (int) (reader.nextInt() * DensityHelper.getDensity());
                    break;
                case 17:
                    paintData = (int) (reader.nextInt() * DensityHelper.getDensity());
                    break;
                case 18:
                    randomData = (float) reader.nextDouble();
                    break;
                case 19:
                    startData = (float) reader.nextDouble();
                    break;
                case 20:
                    lineData = AnimatableValueParser.loadConditional(reader, parseContext, false);
                    break;
                case 21:
                    controlData = reader.nextString();
                    break;
                case 22:
                    iconData = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
                    reader.skipName();
                    break;
            }
        }
        reader.endObject();

        // With randomData 10 and startData 120 this builds three keyframes whose last two
        // arguments chain 0→10, 10→120 and 120→Float.MAX_VALUE, with first values 0, 1 and 0; when
        // randomData is not positive the first one is omitted and the middle one starts at 0.
        List keyframeData = new ArrayList<>();
        if (randomData > 0f) {
            keyframeData.add(new Keyframe<>(parseContext, 0f, 0f, null, 0f, randomData));
        }
        // The negated comparison also replaces negative, zero and NaN values with the
        // composition's frame duration.
        if (!(startData > 0f)) {
            startData = parseContext.getDurationFrames();
        }
        keyframeData.add(new Keyframe<>(parseContext, 1f, 1f, null, randomData, startData));
        keyframeData.add(new Keyframe<>(parseContext, 0f, 0f, null, startData, Float.MAX_VALUE));

        // A warning is added when the name read in case 0 has a particular suffix or the value
        // read in case 21 equals a particular string.
        if (layerType.endsWith(Strings2.decode("")) || Strings2.decode("").equals(controlData)) {
            String previousBasename = Strings2.decode("");
            parseContext.addWarning(previousBasename);
        }

        // Arguments are matched to the Layer constructor by position, so maskList comes first and
        // itemList eighth; their order must follow the constructor's parameters.
        return new Layer(
                maskList,
                parseContext,
                layerType,
                timeOffset,
                layerModel,
                frameRate,
                extraData,
                itemList,
                matrixData,
                maskData,
                triggerData,
                channelData,
                sourceData,
                flickerData,
                filterData,
                paintData,
                targetData,
                objectData,
                keyframeData,
                parser,
                lineData,
                iconData,
                effectData,
                updateData
        );
    }
}
