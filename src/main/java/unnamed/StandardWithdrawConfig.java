/*
 * Fixed MeasureUnit preset built from constant arguments: 228.0, 3 and the quinary item set.
 */
package unnamed;

public final class StandardWithdrawConfig extends MeasureUnit {
    public StandardWithdrawConfig() {
        super(StringDecoder2.decode(""), StringDecoder2.decode(""), 228.0d, 3, ItemSets.INSTANCE.getQuinarySet(), StringDecoder2.decode(""));
    }
}
