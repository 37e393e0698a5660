/*
 * Reads one shape-fill object from a JsonReader, matching each field name to its index in
 * FIELD_NAMES. From the fields it builds a ShapeFill holding the name, color, opacity, hidden
 * flag, fill rule and enabled flag.
 */
package unnamed;

import android.graphics.Path;

import java.io.EOFException;
import java.util.Collections;

class ShapeFillParser {
	/**
	 * The order of these names fixes the case numbers in the switch below, so reordering them
	 * changes which parser handles which field.
	 */
	private static final JsonReader.Options FIELD_NAMES = JsonReader.Options.of(
			Strings.cookie(""), Strings.cookie(""), Strings.cookie(""), Strings.cookie(""), Strings.cookie(""), Strings.cookie("")
	);

	static ShapeFill parse(JsonReader reader, AnimationComposition parseContext) throws EOFException, JsonDataException{
		String name = null;
		IntegerKeyframeAnimation opacity = null;
		Anchor color = null;
		int fillTypeInt = 1;
		boolean hidden = false;
		boolean fillEnabled = false;

		while (reader.hasNext()) {
			switch (reader.selectName(FIELD_NAMES)) {
				case 0:
					name = reader.nextString();
					break;
				case 1:
					// If this field never appears, color stays null and is passed to ShapeFill as
					// null.
					color = AnimatableValueParser.loadBatch(reader, parseContext);
					break;
				case 2:
					opacity = AnimatableValueParser.loadTyped(reader, parseContext);
					break;
				case 3:
					hidden = reader.nextBoolean();
					break;
				case 4:
					fillTypeInt = reader.nextInt();
					break;
				case 5:
					fillEnabled = reader.nextBoolean();
					break;
				// Unrecognised names are skipped together with their values, so parsing continues
				// past unknown fields.
				default:
					reader.skipName();
					reader.skipValue();
			}
		}

		// Without an opacity value, fall back to a single keyframe of 100.
		if (opacity == null) {
			opacity = new IntegerKeyframeAnimation(Collections.singletonList(new Keyframe<>(100)));
		}

		// A fill type of 1, which is also the default when the field is absent, maps to WINDING.
		// Any other value, for example 2, maps to EVEN_ODD.
		Path.FillType type = fillTypeInt == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
		return new ShapeFill(name, hidden, type, color, opacity, fillEnabled);
	}
}
