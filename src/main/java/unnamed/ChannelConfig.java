/*
 * Passes fixed arguments, including the denary item set from ItemSets and three decoded strings,
 * to the MeasureUnit constructor.
 */
package unnamed;

public final class ChannelConfig extends MeasureUnit {
    public ChannelConfig() {
        super(StringDecoder2.decode("rsPyld32"), StringDecoder2.decode("BRhm"), 30.0, 2,
                ItemSets.INSTANCE.getDenarySet(), StringDecoder2.decode("HxsG"));
    }
}
