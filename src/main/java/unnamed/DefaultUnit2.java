package unnamed;

/** Currency unit for country code AR (MeasureUnit.Factory.forCode): about 350.0 of it to the dollar, 2 decimals. */
public final class DefaultUnit2 extends MeasureUnit {
    public DefaultUnit2() {
        super(StringDecoder2.decode(""), StringDecoder2.decode(""), 350.0, 2, ItemSets.INSTANCE.getPrimarySet(), StringDecoder2.decode(""));
    }
}
