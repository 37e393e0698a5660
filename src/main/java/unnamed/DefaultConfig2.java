/*
 * A fixed MeasureUnit preset built with 5.0, 3 and the secondary item set.
 */
package unnamed;

public final class DefaultConfig2 extends MeasureUnit {
    public DefaultConfig2() {
        super(StringDecoder2.decode(""), StringDecoder2.decode(""), 5.0, 3, ItemSets.INSTANCE.getSecondarySet(), StringDecoder2.decode(""));
    }
}
