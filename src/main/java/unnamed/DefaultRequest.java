package unnamed;

/** Currency unit for country code VN (MeasureUnit.Factory.forCode): about 24000.0 of it to the dollar, 0 decimals. */
public final class DefaultRequest extends MeasureUnit {
    public DefaultRequest() {
        super(StringDecoder2.decode(""), StringDecoder2.decode(""), 24000.0, 0, ItemSets.INSTANCE.getPrimarySet(), StringDecoder2.decode(""));
    }
}
