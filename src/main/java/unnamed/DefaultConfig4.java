/*
 * Builds a MeasureUnit from fixed decoded strings, 1.0, 3 and the secondary set from ItemSets.
 */
package unnamed;

public final class DefaultConfig4 extends MeasureUnit {
    public DefaultConfig4() {
        super(StringDecoder2.decode(""), StringDecoder2.decode(""), 1.0d, 3, ItemSets.INSTANCE.getSecondarySet(), StringDecoder2.decode(""));
    }
}
