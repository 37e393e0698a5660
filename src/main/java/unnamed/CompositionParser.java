/*
 * parseJson and parseZip wrap parse and report failures as a LottieResult holding the exception
 * instead of throwing; both close the stream in every case. parse reads the top-level object field
 * by field into locals and delegates layers, assets, glyphs and markers to helpers. Only at the
 * end does it hand everything to composition.init, so the fields may appear in any order. For a
 * zip, the JSON entry is parsed and the images are decoded, then each image asset receives the
 * decoded file with its name.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.LottieResult;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Reads an animation document into an AnimationComposition: size, frames, layers, assets (pre-compositions and
 * images), fonts, glyphs and markers. From a JSON stream, or from a zip holding the JSON and its images.
 */
public final class CompositionParser {
    /**
     * selectName returns the index into this list, and the switch cases in parse rely on that
     * index, so reordering the names would change their meaning. Unlisted names fall to the
     * default branch and are skipped.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of(
            "w", "h", "ip", "op", "fr", "v", "layers", "assets", "fonts", "chars", "markers");
    private static final JsonReader.Options ASSET_NAMES = JsonReader.Options.of("id", "layers", "w", "h", "p");
    private static final JsonReader.Options FONT_NAMES = JsonReader.Options.of("list");
    private static final JsonReader.Options GLYPH_NAMES = JsonReader.Options.of("ch", "size", "w", "style", "fFamily", "data");
    private static final JsonReader.Options GLYPH_DATA_NAMES = JsonReader.Options.of("shapes");
    private static final JsonReader.Options MARKER_NAMES = JsonReader.Options.of("cm", "tm", "dr");

    private CompositionParser() {
    }

    /**
     * Any exception, runtime ones included, becomes a failed result rather than propagating.
     */
    public static LottieResult<AnimationComposition> parseJson(InputStream stream, String cacheKey) {
        try {
            return new LottieResult<>(parse(JsonReader.of(stream)));
        } catch (Exception e) {
            return new LottieResult<>(e);
        } finally {
            // Closing in finally also covers the failure path, so callers must not reuse the
            // stream.
            closeQuietly(stream);
        }
    }

    public static LottieResult<AnimationComposition> parseZip(ZipInputStream stream, String cacheKey) {
        try {
            AnimationComposition composition = null;
            Map<String, Bitmap> images = new HashMap<>();
            ZipEntry entry;
            // Entries are read in zip order. Images and JSON may come in any order, because assets
            // are matched only after the loop.
            while ((entry = stream.getNextEntry()) != null) {
                String name = entry.getName();
                // Entries under a __MACOSX folder are skipped, even when they end in .json or an
                // image extension.
                if (name.contains("__MACOSX")) {
                    stream.closeEntry();
                } else if (name.endsWith(".json")) {
                    // The wrapper keeps the JSON reader from closing the zip itself. If several
                    // .json entries exist, the last one parsed is kept.
                    composition = parse(JsonReader.of(new UnclosedStream(stream)));
                } else if (name.endsWith(".png") || name.endsWith(".webp") || name.endsWith(".jpg") || name.endsWith(".jpeg")) {
                    // Images are keyed by file name without folders, so images/img_0.png becomes
                    // img_0.png, to match ImageAsset.getFileName.
                    images.put(name.substring(name.lastIndexOf('/') + 1), BitmapFactory.decodeStream(stream));
                } else {
                    stream.closeEntry();
                }
            }
            // A zip without a .json entry fails here.
            if (composition == null) {
                return new LottieResult<>(new IllegalArgumentException("Unable to parse composition"));
            }
            for (ImageAsset asset : composition.getImageAssets().values()) {
                // The lookup uses the asset's file name, not its id.
                Bitmap bitmap = images.get(asset.getFileName());
                if (bitmap != null) {
                    asset.setBitmap(bitmap);
                }
            }
            // Every image asset must have a bitmap after matching; the first one missing fails the
            // whole result.
            for (ImageAsset asset : composition.getImageAssets().values()) {
                if (asset.getBitmap() == null) {
                    return new LottieResult<>(new IllegalStateException("There is no image for " + asset.getFileName()));
                }
            }
            return new LottieResult<>(composition);
        } catch (IOException | JsonDataException e) {
            return new LottieResult<>(e);
        } finally {
            closeQuietly(stream);
        }
    }

    static AnimationComposition parse(JsonReader reader) throws EOFException, JsonDataException {
        // Width and height are multiplied by the screen density for the bounds built at the end.
        float scale = DensityHelper.getDensity();
        // Fields absent from the document stay 0; for example, a missing fr gives a frame rate of
        // 0.
        float startFrame = 0f;
        float endFrame = 0f;
        float frameRate = 0f;
        int width = 0;
        int height = 0;
        List<Layer> layers = new ArrayList<>();
        LongSparseArray<Layer> layerMap = new LongSparseArray<>();
        Map<String, List<Layer>> precomps = new HashMap<>();
        Map<String, ImageAsset> images = new HashMap<>();
        Map<String, FontAsset> fonts = new HashMap<>();
        List<Font> markers = new ArrayList<>();
        SparseArrayCompat<GlyphSpec> glyphs = new SparseArrayCompat<>();
        AnimationComposition composition = new AnimationComposition();
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    width = reader.nextInt();
                    break;
                case 1:
                    height = reader.nextInt();
                    break;
                case 2:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 3:
                    // The end frame is stored 0.01 below op, so op 60 gives 59.99.
                    endFrame = (float) reader.nextDouble() - 0.01f;
                    break;
                case 4:
                    frameRate = (float) reader.nextDouble();
                    break;
                case 5:
                    String[] version = reader.nextString().split("\\.");
                    // Older versions only record a warning; parsing continues.
                    if (!atLeast(version, 4, 4)) {
                        composition.addWarning("Only documents of version 4.4.0 and later are supported.");
                    }
                    break;
                case 6:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Layer layer = LayerParser.parseLayer(reader, composition);
                        layers.add(layer);
                        // Layers are also indexed by id. A repeated id replaces the earlier entry
                        // in layerMap, but both layers stay in the list.
                        layerMap.put(layer.getId(), layer);
                    }
                    reader.endArray();
                    break;
                case 7:
                    parseAssets(reader, composition, precomps, images);
                    break;
                case 8:
                    reader.beginObject();
                    while (reader.hasNext()) {
                        if (reader.selectName(FONT_NAMES) == 0) {
                            reader.beginArray();
                            while (reader.hasNext()) {
                                FontAsset font = TextDataParser.parse(reader);
                                // Fonts are keyed by name, so a later font with the same name
                                // replaces an earlier one.
                                fonts.put(font.getName(), font);
                            }
                            reader.endArray();
                        } else {
                            reader.skipName();
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case 9:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        GlyphSpec glyph = parseGlyph(reader, composition);
                        // Glyphs are keyed by GlyphSpec.hashCode, so of two glyphs with the same
                        // hash only the later one is kept.
                        glyphs.put(glyph.hashCode(), glyph);
                    }
                    reader.endArray();
                    break;
                case 10:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        markers.add(parseMarker(reader));
                    }
                    reader.endArray();
                    break;
                // Unknown top-level fields are skipped whole, so extra fields in a document do not
                // break parsing.
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Sizes are truncated after scaling: width 100 gives 250 at density 2.5 and 133 at density
        // 1.333.
        Rect bounds = new Rect(0, 0, (int) (width * scale), (int) (height * scale));
        composition.init(bounds, startFrame, endFrame, frameRate, layers, layerMap, precomps, images, glyphs, fonts, markers);
        return composition;
    }

    /**
     * Compares the first two dotted parts numerically. 5.0 and 4.4.0 pass and 4.3.9 fails. A lone
     * 4 fails because its minor part is missing, and a non-numeric part also fails.
     */
    private static boolean atLeast(String[] version, int major, int minor) {
        try {
            int maj = Integer.parseInt(version[0]);
            return maj > major || (maj == major && version.length > 1 && Integer.parseInt(version[1]) >= minor);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static void parseAssets(JsonReader reader, AnimationComposition composition,
            Map<String, List<Layer>> precomps, Map<String, ImageAsset> images) throws EOFException, JsonDataException {
        // Each asset object starts from fresh defaults, so a field missing from one asset does not
        // carry over from the previous one.
        reader.beginArray();
        while (reader.hasNext()) {
            String id = null;
            List<Layer> layers = new ArrayList<>();
            int width = 0;
            int height = 0;
            String fileName = null;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(ASSET_NAMES)) {
                    case 0:
                        id = reader.nextString();
                        break;
                    case 1:
                        reader.beginArray();
                        while (reader.hasNext()) {
                            layers.add(LayerParser.parseLayer(reader, composition));
                        }
                        reader.endArray();
                        break;
                    case 2:
                        width = reader.nextInt();
                        break;
                    case 3:
                        height = reader.nextInt();
                        break;
                    case 4:
                        fileName = reader.nextString();
                        break;
                    default:
                        reader.skipName();
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            // An asset with a file name p becomes an image asset; any other asset is a
            // pre-composition holding its layers, which may be empty. Both maps are keyed by id,
            // so duplicate ids keep the last asset.
            if (fileName != null) {
                images.put(id, new ImageAsset(width, height, id, fileName));
            } else {
                precomps.put(id, layers);
            }
        }
        reader.endArray();
    }

    private static GlyphSpec parseGlyph(JsonReader reader, AnimationComposition composition) throws EOFException, JsonDataException {
        // A glyph without ch keeps the character '\0'.
        char character = '\0';
        double size = 0;
        double width = 0;
        String style = null;
        String family = null;
        List<Shape> shapes = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(GLYPH_NAMES)) {
                case 0:
                    // Only the first character of ch is kept.
                    character = reader.nextString().charAt(0);
                    break;
                case 1:
                    size = reader.nextDouble();
                    break;
                case 2:
                    width = reader.nextDouble();
                    break;
                case 3:
                    style = reader.nextString();
                    break;
                case 4:
                    family = reader.nextString();
                    break;
                case 5:
                    reader.beginObject();
                    while (reader.hasNext()) {
                        if (reader.selectName(GLYPH_DATA_NAMES) == 0) {
                            reader.beginArray();
                            while (reader.hasNext()) {
                                ValueResolver shape = MaskParser.parse(reader, composition);
                                // Only results that are Shape instances are kept as glyph
                                // outlines; other shape items are read and dropped.
                                if (shape instanceof Shape) {
                                    shapes.add((Shape) shape);
                                }
                            }
                            reader.endArray();
                        } else {
                            reader.skipName();
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return new GlyphSpec(shapes, character, size, width, family, style);
    }

    private static Font parseMarker(JsonReader reader) throws EOFException, JsonDataException {
        String comment = null;
        float frame = 0f;
        float duration = 0f;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(MARKER_NAMES)) {
                case 0:
                    comment = reader.nextString();
                    break;
                case 1:
                    frame = (float) reader.nextDouble();
                    break;
                case 2:
                    duration = (float) reader.nextDouble();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Markers are built as Font objects from comment, start frame and duration. When absent,
        // the comment defaults to null and the numbers to 0.
        return new Font(comment, frame, duration);
    }

    /**
     * Closing errors are ignored so they cannot replace the parse result.
     */
    private static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /** The zip's current entry as a stream that the JSON reader may close without closing the zip. */
    private static final class UnclosedStream extends java.io.FilterInputStream {
        UnclosedStream(InputStream in) {
            super(in);
        }

        /**
         * Ignoring close leaves the zip stream open, so getNextEntry can continue after the JSON
         * is read; parseZip closes the zip in its finally.
         */
        @Override
        public void close() {
        }
    }
}
