/*
 * Fixed-configuration MeasureUnit whose constructor passes decoded strings, the value 5.0, the
 * count 3 and the nonary item set to its base.
 */
package unnamed;

/** @noinspection ALL, UNUSED */
public final class DefaultChannelNotifier extends MeasureUnit {
    public DefaultChannelNotifier() {
        super(StringDecoder2.decode(""), StringDecoder2.decode(""),
                5.0D,
                3,
                ItemSets.INSTANCE.getNonarySet(),
                StringDecoder2.decode("")
        );

    }
}
