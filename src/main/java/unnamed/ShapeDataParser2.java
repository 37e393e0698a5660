/*
 * Reads one shape entry from an animation JSON stream into a ShapeModel. parse walks the names in
 * the object, matches each against FIELD_NAMES by position and stores its value in the matching
 * local. A field that never appears stays null, and hidden stays false.
 */
package unnamed;

import android.graphics.PointF;

import java.io.EOFException;

class ShapeDataParser2 {

	/**
	 * The position of each name is its case number in parse's switch, so reordering this list
	 * changes which field a name fills.
	 */
	private static final JsonReader.Options FIELD_NAMES = JsonReader.Options.of(
		StringDecoder2.decode("JSE="), StringDecoder2.decode("ODU="),
		StringDecoder2.decode("Ozg="), StringDecoder2.decode("Ow=="), StringDecoder2.decode("OQ=="),
		StringDecoder2.decode("JD4="), StringDecoder2.decode("JD8="), StringDecoder2.decode("Ij4="),
		StringDecoder2.decode("Ij8="), StringDecoder2.decode("Iyg=")
	);

	static ShapeModel parse(JsonReader reader, AnimationComposition composition)
			throws EOFException, JsonDataException {
		String name = null;
		ShapeModel.Type type = null;
		FloatKeyframeAnimation shapeAnimation = null;
		KeyframeSource<PointF, PointF> positionAnimation = null;
		FloatKeyframeAnimation rotationAnimation = null;
		FloatKeyframeAnimation outerRadiusAnimation = null;
		FloatKeyframeAnimation outerRoundednessAnimation = null;
		FloatKeyframeAnimation innerRadiusAnimation = null;
		FloatKeyframeAnimation innerRoundednessAnimation = null;
		boolean hidden = false;

		while (reader.hasNext()) {

			// A name that matches nothing falls to default and is skipped.
			switch (reader.selectName(FIELD_NAMES)) {
				case 0:
					name = reader.nextString();
					break;
				case 1:
					// The type is read as an integer code and converted through
					// ShapeModel.Type.fromValue.
					type = ShapeModel.Type.fromValue(reader.nextInt());
					break;
				case 2:
					shapeAnimation = AnimatableValueParser.loadConditional(reader, composition, false);
					break;
				case 3:
					// Position is parsed as a path value rather than a float animation.
					positionAnimation =  PathValueParser.parseSplitPath(reader, composition);
					break;
				case 4:
					rotationAnimation = AnimatableValueParser.loadConditional(reader, composition, false);
					break;
				case 5:
					// The two radius fields use loadDefault, while case 2, rotation and both
					// roundedness fields use loadConditional with false.
					outerRadiusAnimation = AnimatableValueParser.loadDefault(reader, composition);
					break;
				case 6:
					outerRoundednessAnimation = AnimatableValueParser.loadConditional(reader, composition, false);;
					break;
				case 7:
					innerRadiusAnimation = AnimatableValueParser.loadDefault(reader, composition);
					break;
				case 8:
					innerRoundednessAnimation = AnimatableValueParser.loadConditional(reader, composition, false);
					break;
				case 9:
					hidden = reader.nextBoolean();;
					break;
				default:
					reader.skipValue();
					reader.skipName();
			}
		}

		// Arguments are passed as inner radius, outer radius, inner roundedness, outer
		// roundedness, an order different from the cases above. Any change to ShapeModel's
		// constructor must keep this mapping in step.
		return new ShapeModel(name, type, shapeAnimation, positionAnimation, rotationAnimation, innerRadiusAnimation, outerRadiusAnimation, innerRoundednessAnimation, outerRoundednessAnimation, hidden);
	}
}
