/*
 * Fixed MeasureUnit configuration built from decoded strings, the numbers 20.0 and 2, and the
 * quaternary item set.
 */
package unnamed;

public final class DefaultSettings extends MeasureUnit {
    public DefaultSettings() {
        super(
                StringDecoder2.decode(""),
                StringDecoder2.decode(""),
                20.0,
                2,
                ItemSets.INSTANCE.getQuaternarySet(),
                StringDecoder2.decode("")
        );
    }
}
