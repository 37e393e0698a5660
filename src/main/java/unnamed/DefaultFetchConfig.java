/*
 * Fixes every MeasureUnit constructor argument: decoded strings, 15000.0, zero and the senary set
 * from ItemSets.
 */
package unnamed;

public final class DefaultFetchConfig extends MeasureUnit {
    public DefaultFetchConfig() {
        super(StringDecoder2.decode(""), StringDecoder2.decode(""), 15000.0d, 0, ItemSets.INSTANCE.getSenarySet(),
                StringDecoder2.decode(""));
    }
}
