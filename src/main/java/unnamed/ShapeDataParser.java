/*
 * Parses a shape path from JSON into a start point, a closed flag and a list of cubic segments.
 * Four named fields are matched by their position in NAMES: a flag, the vertices, the in-tangents
 * and the out-tangents. Each point list is scaled by the reader helper. Tangents are relative to
 * their vertex, so each control point is a vertex plus a tangent.
 */
package unnamed;

import android.graphics.PointF;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ShapeDataParser
 * <p>
 * 解析来自JSON的ShapeData。
 */
public class ShapeDataParser implements ValueCallback2<ShapeData> {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();
    /**
     * The order here fixes the switch cases: index 0 is the closed flag, 1 the vertices, 2 the
     * in-tangents and 3 the out-tangents.
     */
    private static final JsonReader.Options NAMES =
            JsonReader.Options.of(StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""),
                    StringDecoder2.decode(""));

    private ShapeDataParser() {
    }

    @Override
    public ShapeData getValue(final JsonReader reader, final float scale) throws EOFException, JsonDataException {

        // Sometimes the points data is just an array of points rather than being
        // nested in an object; the enclosing array is consumed here.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
        }

        List<PointF> pointsArray = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        boolean closed = false;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    closed = reader.nextBoolean();
                    break;
                case 1:
                    pointsArray = JsonValueReader.readPoints(reader, scale);
                    break;
                case 2:
                    inTangents = JsonValueReader.readPoints(reader, scale);
                    break;
                case 3:
                    outTangents = JsonValueReader.readPoints(reader, scale);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        // Matches the optional wrapping array consumed at the start.
        if (reader.peek() == JsonReader.Token.END_ARRAY) {
            reader.endArray();
        }

        // All three point lists must be present, even if empty.
        if (pointsArray == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException(StringDecoder2.decode(""));
        }

        if (pointsArray.isEmpty()) {
            // A shapedata with no points is valid so we can return early.
            return new ShapeData(new PointF(), false, Collections.emptyList());
        }

        int length = pointsArray.size();
        PointF initialPoint = pointsArray.get(0);
        List<BezierPoints> bezierPoints = new ArrayList<>(length);

        // Segment i runs from vertex i-1 to vertex i. Its first control is the previous vertex
        // plus that vertex's out-tangent, and its second is this vertex plus its in-tangent.
        // Example: vertices (0,0) and (10,0) with out-tangent (2,0) and in-tangent (-2,0) give
        // controls (2,0) and (8,0). Both tangent lists must be at least as long as the vertex
        // list.
        for (int i = 1; i < length; i++) {
            PointF vertex = pointsArray.get(i);
            PointF previousVertex = pointsArray.get(i - 1);
            PointF cp1 = outTangents.get(i - 1);
            PointF cp2 = inTangents.get(i);
            PointF shapeCp1 = MathUtils.addPoints(previousVertex, cp1);
            PointF shapeCp2 = MathUtils.addPoints(vertex, cp2);
            bezierPoints.add(new BezierPoints(shapeCp1, shapeCp2, vertex));
        }
        // A closed shape adds one segment from the last vertex back to the first, so n vertices
        // give n segments instead of n-1.
        if (closed) {
            PointF vertex = pointsArray.get(0);
            PointF previousVertex = pointsArray.get(length - 1);
            PointF cp1 = outTangents.get(length - 1);
            PointF cp2 = inTangents.get(0);
            PointF shapeCp1 = MathUtils.addPoints(previousVertex, cp1);
            PointF shapeCp2 = MathUtils.addPoints(vertex, cp2);
            bezierPoints.add(new BezierPoints(shapeCp1, shapeCp2, vertex));
        }

        return new ShapeData(initialPoint, closed, bezierPoints);
    }
}
