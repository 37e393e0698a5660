/*
 * Fixed MeasureUnit preset passing 80.0, 2 and the primary item set.
 */
package unnamed;

public final class RewardConfig extends MeasureUnit {
    public RewardConfig() {
        super(StringDecoder2.decode(""), StringDecoder2.decode(""), 80.0, 2, ItemSets.INSTANCE.getPrimarySet(), StringDecoder2.decode(""));
    }
}
