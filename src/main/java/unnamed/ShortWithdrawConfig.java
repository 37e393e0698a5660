/*
 * Fixed MeasureUnit preset built from constant arguments: 60.0, 3 and the tertiary item set.
 */
package unnamed;

public final class ShortWithdrawConfig extends MeasureUnit {
    public ShortWithdrawConfig() {
        super(StringDecoder2.decode(""), StringDecoder2.decode(""), 60.0d, 3, ItemSets.INSTANCE.getTertiarySet(), StringDecoder2.decode(""));
    }
}
