package unnamed;

/** Currency unit for country code AU (MeasureUnit.Factory.forCode): about 1.5 of it to the dollar, 3 decimals. */
public final class DefaultUnit extends MeasureUnit {
    public DefaultUnit() {
        super(StringDecoder2.decode(""), StringDecoder2.decode(""), 1.5, 3, ItemSets.INSTANCE.getPrimarySet(), StringDecoder2.decode(""));
    }
}
