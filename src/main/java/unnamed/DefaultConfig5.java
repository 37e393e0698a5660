/*
 * Fixed MeasureUnit settings: decoded labels, 0.9, 4 and ItemSets' primary set.
 */
package unnamed;

public final class DefaultConfig5 extends MeasureUnit {

	public DefaultConfig5() {
		super(
			StringDecoder2.decode(""),
			StringDecoder2.decode(""),
			0.9,
			4,
			ItemSets.INSTANCE.getPrimarySet(),
			StringDecoder2.decode(""));
	}
}
