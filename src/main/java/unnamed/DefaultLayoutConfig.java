package unnamed;

/** Currency unit for country code MY (MeasureUnit.Factory.forCode): about 4.5 of it to the dollar, 3 decimals. */
public final class DefaultLayoutConfig extends MeasureUnit {
    public DefaultLayoutConfig() {
        super(StringDecoder2.decode(""), StringDecoder2.decode(""), 4.5, 3, ItemSets.INSTANCE.getPrimarySet(), StringDecoder2.decode(""));
    }
}
